/*
 * Turns a request object into a parameter map by reading each declared field through its matching
 * public getter and storing non-null values as strings. After that it adds user_id from the stored
 * user record, so every map it returns carries one.
 */
package com.garbefen.mmk.keystore.http.rxretrofit;

import android.text.TextUtils;

import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.log.PLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

public class HttpRequestUtil {
    public static WeakHashMap<String, Object> getParamMap(Object obj) {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Null input returns null rather than an empty map, and no user_id is added.
        if (obj == null) {
            return null;
        }
        // Only fields declared on the object's own class are read, not inherited ones.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            String name = fields[i].getName();
            // A field named data is skipped too, so it never becomes a parameter.
            if (name.equals("serialVersionUID") || name.equals("$change") || name.equals("data")) {//过滤掉 序列化字段
                continue;
            } else {
                Class<?> type = fields[i].getType();
                Object fieldValue = getFieldValue(obj, fields[i].getName());

                if (fieldValue != null) {
                    // Values are stored through toString, so an int field holding 5 becomes "5"; a
                    // null getter result leaves the key out.
                    map.put(name, fieldValue.toString());
                    PLog.d("sendmessage map" + "   [key]   "+ name + "-->>  [value]  " + fieldValue.toString());
                }
            }
        }
        String userId = UserInfoDaoImpl.queryUserId();
        // A null or empty user id becomes "0", and this put replaces any user_id value read from
        // the object's fields.
        if (TextUtils.isEmpty(userId)) userId = "0";
        map.put("user_id", userId);
        return map;
    }

    /**
     * 由于是借用函数获取字段值，没有考虑字段类型，使用时需要考虑类型是不是相符
     */
    private static Object getFieldValue(Object object, String fieldName) {
        Object result = null;
        try {
            // Builds "get" plus the capitalised field name, e.g. order_sn gives getOrder_sn; with
            // no such public getter the exception is printed and null is returned, which the
            // caller skips.
            String firstValue = fieldName.substring(0, 1).toUpperCase();
            String valueMethodName = firstValue + fieldName.substring(1);

            Method getMethod = object.getClass().getMethod("get"
                    + valueMethodName);

            result = getMethod.invoke(object);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
