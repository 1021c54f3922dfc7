/*
 * Keeps the app's settings, cached server responses, flags, unread counts and search histories in
 * one private preferences file, which every call reaches through sp(). Each write uses apply(), so
 * a later read in the same process sees the new value at once, while the disk write finishes in
 * the background. The location is a single JSON object. getLocationCity parses it again on every
 * read. Each Modify* call reads the object, changes one field and stores the whole object back, so
 * the other fields are kept. Lists are stored as JSON text by putList and read back through
 * FastJsonTools.
 */
package com.garbefen.mmk.keystore.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.AppConfigInfo;
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalTagLebelSort;
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult;

import java.util.List;

/**
 * The app's shared preferences. Each value is read under the key it is written with; search
 * histories, the discovery switch and popup times are kept per user (key + user id). The location
 * is one LocationCity JSON (provinceId, provinceName, lat, log) that the Modify* calls update.
 */
public class SPUtils {

    /**
     * Renaming this file name makes every getter read an empty file, so all stored values seem to
     * be lost.
     */
    private static final String SP_NAME = "mmk_keystore_sp";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOCATION_CITY = "location_city";
    private static final String KEY_APP_CONFIG = "app_config";
    private static final String KEY_ALL_CITY_DATA = "all_city_data";
    private static final String KEY_BEAUTIFUL_CATEGORY = "beautiful_category_result";
    private static final String KEY_HOSPITAL_SORT = "hospital_sort_result";
    private static final String KEY_LIFE_SHOP_SCREEN = "life_shop_screen_result";
    private static final String KEY_AGREE_USER_AGREEMENT = "is_agree_user_agreement";
    private static final String KEY_FIRST_OPEN = "is_first_open";
    /**
     * Keys that end in "_" get a user id appended, e.g. "is_show_discovery_" + "42" gives
     * "is_show_discovery_42", so each user has a separate value.
     */
    private static final String KEY_SHOW_DISCOVERY = "is_show_discovery_";
    private static final String KEY_LAST_POP_WINDOW_TIME = "last_pop_window_time_";
    private static final String KEY_NO_READ_ORDER = "no_read_order_msg_number";
    private static final String KEY_NO_READ_INFO = "no_read_info_msg_number";
    private static final String KEY_NO_READ_SUBSIDY = "no_read_subsidy_msg_number";
    private static final String KEY_NO_READ_SYSTEM = "no_read_system_msg_number";
    private static final String KEY_SEARCH_MAIN_ALL_HISTORY = "search_main_all_history_";
    private static final String KEY_SEARCH_INTERGRAL_HISTORY = "search_intergral_item_history";
    private static final String KEY_LIFE_BEAUTY_SEARCH_HISTORY = "life_beauty_search_history_";
    private static final String KEY_WEEX_HISTORY = "weex_history";

    /**
     * These field names inside the stored location JSON must stay the same, because the getters
     * look values up by them and would not find ones saved under other names.
     */
    private static final String LOCATION_PROVINCE_ID = "provinceId";
    private static final String LOCATION_PROVINCE_NAME = "provinceName";
    private static final String LOCATION_LAT = "lat";
    private static final String LOCATION_LOG = "log";

    /**
     * This runs on every call and needs the application context from App to be available before
     * any read or write.
     */
    private static SharedPreferences sp() {
        return App.getmAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value) {
        // apply() returns without waiting for the disk write, so a process killed right after the
        // call can lose the value.
        sp().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // A key that was never written reads as "" and not null, so callers test for emptiness
        // rather than null.
        return sp().getString(key, "");
    }

    private static void putList(String key, List<String> list) {
        // A null list is stored as "", which then reads the same as a key that was never written.
        putString(key, list == null ? "" : JSON.toJSONString(list));
    }

    /** The stored list, or null when none was stored (or it was cleared with null). */
    private static List<String> getList(String key) {
        return FastJsonTools.jsonToList(getString(key), String.class);
    }

    // ---------------- token ----------------

    public static void saveToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public static String getToken() {
        return getString(KEY_TOKEN);
    }

    public static void clearToken() {
        // The key is removed rather than set to "", but getToken returns "" in both cases.
        sp().edit().remove(KEY_TOKEN).apply();
    }

    // ---------------- location ----------------

    /**
     * @param locationCityJson a LocationCity as JSON (provinceId, provinceName, lat, log)
     */
    public static void saveLocationCity(String locationCityJson) {
        putString(KEY_LOCATION_CITY, locationCityJson);
    }

    /** The stored LocationCity JSON, "" when none was saved. */
    public static String getLocationInfoStr() {
        return getString(KEY_LOCATION_CITY);
    }

    private static JSONObject getLocationCity() {
        // If the stored text is empty, cannot be parsed (the exception is swallowed) or parses to
        // null, this returns a new empty object. The getters then give their defaults, and a
        // Modify* call starts a fresh object.
        String json = getString(KEY_LOCATION_CITY);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = JSON.parseObject(json);
                if (object != null) {
                    return object;
                }
            } catch (Exception ignored) {
            }
        }
        return new JSONObject();
    }

    public static void ModifyLocationCityId(int provinceId) {
        JSONObject city = getLocationCity();
        // If the stored object is {"provinceName":"X","lat":30.1}, ModifyLocationCityId(5) stores
        // an object that still has those two fields and gains "provinceId":5.
        city.put(LOCATION_PROVINCE_ID, provinceId);
        putString(KEY_LOCATION_CITY, city.toJSONString());
    }

    public static void ModifyLocationCityName(String provinceName) {
        JSONObject city = getLocationCity();
        city.put(LOCATION_PROVINCE_NAME, provinceName);
        putString(KEY_LOCATION_CITY, city.toJSONString());
    }

    public static int getLocationProvinceId() {
        // A missing provinceId reads as 0, which is indistinguishable from a stored 0.
        Integer id = getLocationCity().getInteger(LOCATION_PROVINCE_ID);
        return id == null ? 0 : id;
    }

    public static String getLocationProvinceName() {
        String name = getLocationCity().getString(LOCATION_PROVINCE_NAME);
        return name == null ? "" : name;
    }

    /** The chosen province's name; the same value as getLocationProvinceName. */
    public static String getLocationCityName() {
        return getLocationProvinceName();
    }

    public static double getLocationCityLat() {
        Double lat = getLocationCity().getDouble(LOCATION_LAT);
        // A missing lat reads as 0, the same value as a stored 0.
        return lat == null ? 0 : lat;
    }

    /**
     * This is read from the "log" field of the same JSON object; a missing value gives 0.
     */
    public static double getLocationCityLog() {
        Double log = getLocationCity().getDouble(LOCATION_LOG);
        return log == null ? 0 : log;
    }

    // ---------------- cached server data ----------------

    /** The app config JSON as downloaded. */
    public static void saveAppConfig(String content) {
        putString(KEY_APP_CONFIG, content);
    }

    public static AppConfigInfo getAppConfig() {
        // Nothing is cached in memory, so every call parses the stored JSON again.
        return FastJsonTools.json2BeanObject(getString(KEY_APP_CONFIG), AppConfigInfo.class);
    }

    public static void saveAllCityData(String allCityData) {
        putString(KEY_ALL_CITY_DATA, allCityData);
    }

    public static String getAllCityData() {
        return getString(KEY_ALL_CITY_DATA);
    }

    public static void saveBeautifulCategoryResult(String json) {
        putString(KEY_BEAUTIFUL_CATEGORY, json);
    }

    public static List<BeautifulCategoryResult> getBeautifulCategoryResult() {
        return FastJsonTools.jsonToList(getString(KEY_BEAUTIFUL_CATEGORY), BeautifulCategoryResult.class);
    }

    public static void saveHospitalSortResult(String json) {
        putString(KEY_HOSPITAL_SORT, json);
    }

    public static List<HospitalTagLebelSort> getHospitalSortResult() {
        return FastJsonTools.jsonToList(getString(KEY_HOSPITAL_SORT), HospitalTagLebelSort.class);
    }

    public static void saveLifeShopScreenResult(String json) {
        putString(KEY_LIFE_SHOP_SCREEN, json);
    }

    public static LifeShopScreenResult getLifeShopScreenResult() {
        return FastJsonTools.json2BeanObject(getString(KEY_LIFE_SHOP_SCREEN), LifeShopScreenResult.class);
    }

    // ---------------- flags ----------------

    public static void setIsAgreeUserAgreement(boolean agree) {
        sp().edit().putBoolean(KEY_AGREE_USER_AGREEMENT, agree).apply();
    }

    public static boolean getIsAgreeUserAgreement() {
        // The default of false means that a fresh install counts as not having agreed yet.
        return sp().getBoolean(KEY_AGREE_USER_AGREEMENT, false);
    }

    public static void setIsFirstOpen(boolean isFirstOpen) {
        sp().edit().putBoolean(KEY_FIRST_OPEN, isFirstOpen).apply();
    }

    /** True until setIsFirstOpen(false). */
    public static boolean getIsFirstOpen() {
        return sp().getBoolean(KEY_FIRST_OPEN, true);
    }

    public static void setIsShowDiscovery(boolean isShow, String userId) {
        // String concatenation turns a null userId into the text "null", so the key becomes
        // "is_show_discovery_null" and is shared by all calls that pass null.
        sp().edit().putBoolean(KEY_SHOW_DISCOVERY + userId, isShow).apply();
    }

    /** Shown until the user hides it. */
    public static boolean getIsShowDiscovery(String userId) {
        return sp().getBoolean(KEY_SHOW_DISCOVERY + userId, true);
    }

    /** Records now as the time the popup of that banner was last shown to that user. */
    public static void saveLastPopWindowTime(String userId, String bannerId) {
        // The key joins user and banner, e.g. userId "7" and bannerId "3" give
        // "last_pop_window_time_7_3". The value is in milliseconds since the epoch.
        sp().edit().putLong(KEY_LAST_POP_WINDOW_TIME + userId + "_" + bannerId, System.currentTimeMillis()).apply();
    }

    /** 0 when that popup was never shown to that user. */
    public static long getLastPopWindowTime(String userId, String bannerId) {
        return sp().getLong(KEY_LAST_POP_WINDOW_TIME + userId + "_" + bannerId, 0);
    }

    // ---------------- unread message counts ----------------

    public static void saveNoReadOrderMsgNumber(int number) {
        // The unread counts are kept under single keys and are not split per user, unlike the
        // histories.
        sp().edit().putInt(KEY_NO_READ_ORDER, number).apply();
    }

    public static int getNoReadOrderMsgNumber() {
        return sp().getInt(KEY_NO_READ_ORDER, 0);
    }

    public static void saveNoReadInfoMsgNumber(int number) {
        sp().edit().putInt(KEY_NO_READ_INFO, number).apply();
    }

    public static int getNoReadInfoMsgNumber() {
        return sp().getInt(KEY_NO_READ_INFO, 0);
    }

    public static void saveNoReadSubsidyMsgNumber(int number) {
        sp().edit().putInt(KEY_NO_READ_SUBSIDY, number).apply();
    }

    public static int getNoReadSubsidyMsgNumber() {
        return sp().getInt(KEY_NO_READ_SUBSIDY, 0);
    }

    public static void saveNoReadSystemMsgNumber(int number) {
        sp().edit().putInt(KEY_NO_READ_SYSTEM, number).apply();
    }

    public static int getNoReadSystemMsgNumber() {
        return sp().getInt(KEY_NO_READ_SYSTEM, 0);
    }

    // ---------------- histories ----------------

    public static void setSearchMainAllHistoryList(List<String> list, String userId) {
        // This history is stored per user; the integral-item and weex histories below use single
        // keys.
        putList(KEY_SEARCH_MAIN_ALL_HISTORY + userId, list);
    }

    public static List<String> getSearchMainAllHistoryList(String userId) {
        return getList(KEY_SEARCH_MAIN_ALL_HISTORY + userId);
    }

    public static void setSearchIntergralItemHistoryList(List<String> list) {
        // A null list clears this history, in the same way as for the other histories.
        putList(KEY_SEARCH_INTERGRAL_HISTORY, list);
    }

    public static List<String> getSearchIntergralItemHistoryList() {
        return getList(KEY_SEARCH_INTERGRAL_HISTORY);
    }

    public static void setLifeBeautySearchHistoryList(List<String> list, String userId) {
        putList(KEY_LIFE_BEAUTY_SEARCH_HISTORY + userId, list);
    }

    public static List<String> getLifeBeautySearchHistoryList(String userId) {
        return getList(KEY_LIFE_BEAUTY_SEARCH_HISTORY + userId);
    }

    /** A null list clears the history. */
    public static void setWeexHistoryList(List<String> list) {
        putList(KEY_WEEX_HISTORY, list);
    }

    public static List<String> getWeexHistoryList() {
        return getList(KEY_WEEX_HISTORY);
    }
}
