/*
 * Static helpers for moving between JSON text, Gson-bound objects, org.json JSONObject/JSONArray
 * trees and plain Java maps and lists. The fromJson, toJson and formatJson methods go through
 * create(), which builds a Gson from GsonHolder with custom adapters for strings and numbers. The
 * map conversion helpers, getGenericObjectInJson and toJsonString use a default Gson instead. The
 * key readers look up a key or a path of nested keys, catch lookup errors, and return null, an
 * empty string, -1 or an empty container depending on the method. toMap and toList call each other
 * to turn a JSONObject tree into nested HashMaps and ArrayLists.
 */
package com.garbefen.mmk.keystore.weex.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * A new Gson is built on every call and none is cached, so the adapters registered in
     * GsonHolder apply to every method that goes through create().
     */
    private static Gson create() {
        return GsonHolder.createDefaultGson();
    }


    /**
     * 将json转化为对应对象
     * 注意类中属性字段可能为null的情况
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        // Any failure, such as malformed JSON or a type mismatch, is caught here and becomes null,
        // so the declared exceptions never reach the caller. Gson also returns null for a null or
        // empty json string.
        try {
            return create().fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the Class overload, Gson's exceptions reach the caller here. Pass a TypeToken's
     * getType() to read a generic type such as List<Foo>.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    /**
     * Failures give null. Gson does not close the JsonReader here, so the caller keeps ownership
     * of it and must close it.
     */
    public static <T> T fromJson(JsonReader jsonReader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        try {
            return create().fromJson(jsonReader, typeOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Failures give null. The caller still owns the Reader and must close it.
     */
    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        try {
            return create().fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * No catch here, so JsonIOException and JsonSyntaxException reach the caller.
     */
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    /**
     * 将对象转化为json字符串形式
     * 注意类中的属性字段为null时的情况
     */
    public static String toJson(Object src) {
        // A null src gives the text "null" from Gson rather than a null reference, which differs
        // from toJsonString.
        return create().toJson(src);
    }

    /**
     * typeOfSrc makes Gson serialize by the declared generic type, for example List<Foo>, instead
     * of the runtime class alone.
     */
    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }


    /**
     * On a parse or conversion failure the catch leaves jsonString as the original input, so the
     * caller gets back exactly what it passed in.
     */
    public static String formatJson(String json) {
        String jsonString = json;
        try {
            JsonElement jsonElement = new JsonParser().parse(json);
            JsonConvertor convertor = JsonConvertor.getInstance();
            jsonString = convertor.toJson(jsonElement);
        } catch (Exception e) {
        }
        return jsonString;
    }

    /**
     * The object is serialized with toJson and parsed again, so the output reflects the custom
     * adapters. On failure the exception message, which may be null, is returned in place of JSON.
     */
    public static String formatJson(Object json) {
        String jsonString;
        try {
            JsonElement jsonElement = new JsonParser().parse(JsonUtils.toJson(json));
            JsonConvertor convertor = JsonConvertor.getInstance();
            jsonString = convertor.toJson(jsonElement);
        } catch (Exception e) {
            jsonString = e.getMessage();
        }
        return jsonString;
    }


    /**
     * Gives null when the key is absent, when the value is not an array, or when jobj is null,
     * because the NullPointerException is caught.
     */
    public static JSONArray getJarrInJobj(JSONObject jobj, String key) {
        JSONArray jarr = null;
        try {
            if (jobj.has(key))
                jarr = jobj.getJSONArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jarr;
    }

    /**
     * Malformed text gives null. Valid JSON without the key gives "" from the JSONObject overload,
     * so callers can tell the two cases apart.
     */
    public static String getStrInJobj(String jobj, String key) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(jobj);
            value = getStrInJobj(jsonObject, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;

    }


    /**
     * Gives "" for a null object or a missing key. org.json's getString coerces non-string values,
     * so a stored number 5 comes back as "5".
     */
    public static String getStrInJobj(JSONObject jobj, String key) {
        String value = "";
        try {
            if (jobj != null) {
                if (jobj.has(key)) {
                    value = jobj.getString(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The raw value is returned, which is JSONObject.NULL rather than Java null when the JSON
     * holds an explicit null.
     */
    public static Object getObjInJobj(JSONObject jobj, String key) {
        Object value = null;
        try {
            if (jobj != null) {
                if (jobj.has(key)) {
                    value = jobj.get(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Malformed text, a missing key and a value that is not an object all give null.
     */
    public static JSONObject getJsonInJobj(String jobj, String key) {
        JSONObject value = null;
        try {
            JSONObject jsonObject = new JSONObject(jobj);
            value = getJsonInJobj(jsonObject, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * Only a JSON object parses. Text holding an array, or invalid text, gives null after the
     * stack trace is printed.
     */
    public static JSONObject getJsonFromString(String srcStr) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(srcStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getJsonInJobj(JSONObject jobj, String key) {
        JSONObject value = null;
        try {
            if (jobj != null) {
                if (jobj.has(key)) {
                    value = jobj.getJSONObject(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * The length check rejects indexes past the end. A negative index passes the check, but
     * getString then throws and the empty catch leaves the result null.
     */
    public static String getStrInJarr(JSONArray jarr, int index) {
        String object = null;
        try {
            if (jarr != null) {
                if (jarr.length() > index) {
                    object = jarr.getString(index);
                }
            }
        } catch (Exception e) {

        }
        return object;
    }


    /**
     * Uses the same bounds rule as getStrInJarr. An element that is not an object also gives null.
     */
    public static JSONObject getJobjInJarr(JSONArray jarr, int index) {
        JSONObject jleftObject = null;
        try {
            if (jarr != null) {
                if (jarr.length() > index) {
                    jleftObject = jarr.getJSONObject(index);
                }
            }
        } catch (Exception e) {

        }
        return jleftObject;
    }


    /**
     * Converts recursively. JSONObject.NULL becomes null, objects become HashMaps and arrays
     * become ArrayLists, while strings, numbers and booleans are returned as they are. For
     * example, {"a":[1,{"b":null}]} becomes {a=[1,{b=null}]}. Key order is lost because HashMap is
     * used.
     */
    public static Object jsonToMap(Object json) {
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            JSONObject object = (JSONObject) json;
            // If iteration fails partway, the catch keeps the entries already added and the
            // partial map is returned.
            try {
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, jsonToMap(object.get(key)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return map;
        } else if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            JSONArray array = (JSONArray) json;
            try {
                for (int i = 0; i < array.length(); i++) {
                    list.add(jsonToMap(array.get(i)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        } else {
            return json;
        }
    }

    /**
     * A null or empty map gives "" rather than "{}". A default Gson is used, without the custom
     * adapters.
     */
    public static String convertMapToJson(Map<String, Object> data) {

        if (data != null && !data.isEmpty()) {
            Gson gson = new com.google.gson.Gson();
            return gson.toJson(data);
        }
        return "";
    }

    /**
     * Empty input gives null without parsing. Gson's default map holds every JSON number as a
     * Double, so {"n":1} gives n=1.0, and nested objects become further maps.
     */
    public static Map<String, Object> convertJsonToMapObject(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                return gson.fromJson(json, Map.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Flattens only the top level into strings and keeps document order. Primitives go through
     * getAsString, so 1 becomes "1"; JSON null becomes null; nested objects or arrays become
     * compact JSON text, so {"a":[1,2]} gives a="[1,2]". Input that is not a JSON object throws in
     * getAsJsonObject and yields null.
     */
    public static Map<String, String> convertJsonToMapString(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                Map<String, String> map = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    map.put(entry.getKey(), value.isJsonNull() ? null
                            : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts the same way as convertJsonToMapObject. K and V are unchecked, and the map actually
     * holds Gson's default types, such as String keys and Double numbers.
     */
    public static <K, V> Map<K, V> convertJsonToGenericObject(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                return gson.fromJson(json, Map.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The object is turned back into JSON text so that Gson builds a fresh map from it. Null input
     * gives null.
     */
    public static <K, V> Map<K, V> convertJsonToGenericObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(jsonObject.toString(), Map.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;

    }

    /**
     * The raw org.json value is cast to T without a check, so a wrong T is not caught here but
     * only where the caller uses the result. Nested values stay JSONObject or JSONArray.
     */
    public static <T> T getGenericObjectInJson(JSONObject jobj, String key) {
        T value = null;
        try {
            if (jobj != null) {
                if (jobj.has(key)) {
                    jobj.get(key);
                    value = (T) jobj.get(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    /**
     * Uses a default Gson, not create(), so the custom String and number adapters do not apply.
     * Any failure gives null.
     */
    public static <T> T getGenericObjectInJson(String json, Type typeOfT) {
        try {
            Gson gson = new Gson();
            return (T) gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * The object is serialized to text and bound to typeOfT with a default Gson. Null jobj or any
     * failure gives null.
     */
    public static <T> T getGenericObjectInJson(JSONObject jobj, Type typeOfT) {
        if (jobj == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(jobj.toString(), typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives -1 for a null object, a missing key, or a value getInt cannot convert, so a stored -1
     * cannot be told apart from these cases.
     */
    public static int getIntObjectInJobj(JSONObject jobj, String key) {
        int value = -1;
        try {
            if (jobj != null) {
                if (jobj.has(key)) {
                    value = jobj.getInt(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    /**
     * Copies only the top level, unlike toMap: nested values stay JSONObject or JSONArray and
     * explicit nulls stay JSONObject.NULL. Null or malformed json gives null.
     */
    public static Map<String, Object> convertJsonToMapObject_New(String json) {

        try {
            JSONObject hadel = new JSONObject(json);
            Iterator<String> keys = hadel.keys();
            Map<String, Object> map = new HashMap<String, Object>();
            String next = "";
            while (keys.hasNext()) {
                next = keys.next();
                map.put(next, hadel.get(next));
            }

            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives null when the text is not a JSON array.
     */
    public static JSONArray getJsonArrayObj(String json) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        } catch (Exception e) {

        }
        return jsonArray;
    }


    /**
     * Every failure, including a null obj, is caught and gives "", so the declared JSONException
     * is never thrown.
     */
    public static String getJsonValue(JSONObject obj, String key) throws JSONException {
        String value = "";
        try {
            if (obj.has(key)) {
                value = obj.getString(key);
            }
        } catch (Exception e) {

        }
        return value;
    }


    /**
     * Treats keyNode as a path of nested objects below obj and reads key as a string from the last
     * object on that path. A step that is missing, or that is not an object, gives "".
     */
    public static String getJsonValue(JSONObject obj, String[] keyNode, String key) {

        JSONObject tempObjNode = null;
        JSONObject preTempObjNode = null;
        int i = 0;
        // A null or empty path makes the method read key directly from obj.
        int nodeCount = keyNode == null ? 0 : keyNode.length;
        String value = "";
        try {
            if (nodeCount == 0) {
                return getStrInJobj(obj, key);
            }
            for (i = 0; i < nodeCount; i++) {
                // tempObjNode is null only before the first step, so this starts the walk at obj.
                if (tempObjNode == null) {
                    tempObjNode = obj;
                }
                if (tempObjNode.has(keyNode[i])) {
                    if (preTempObjNode == null) {
                        preTempObjNode = tempObjNode.getJSONObject(keyNode[i]);
                        tempObjNode = preTempObjNode;
                    } else {
                        preTempObjNode = tempObjNode.getJSONObject(keyNode[i]);
                        tempObjNode = preTempObjNode;
                    }
                } else {
                    break;
                }
            }
            // i equals nodeCount only when the loop finished without break, meaning every step was
            // found. Example: obj {"a":{"b":{"c":"x"}}}, path {"a","b"}, key "c" gives i == 2 and
            // returns "x". If "b" were missing, the loop breaks at i == 1 and "" is returned.
            if (preTempObjNode != null && i == nodeCount) {
                value = getJsonValue(preTempObjNode, key);
            }
        } catch (Exception ex) {
            return value;
        }


        return value;
    }


    /**
     * Never returns null. A missing key, a non-array value or a null obj all give a new empty
     * JSONArray.
     */
    public static JSONArray getJsonArray(JSONObject obj, String key) throws JSONException {
        JSONArray array = null;
        try {
            if (obj.has(key)) {
                array = obj.getJSONArray(key);
            }
        } catch (Exception e) {

        }
        return array == null ? new JSONArray() : array;
    }


    /**
     * Walks the path the same way as getJsonValue and finishes with getJsonArray. keyNode must be
     * non-null because its length is read before the try. Unlike getJsonValue, an empty path
     * leaves preTempObjNode null and gives an empty array instead of reading from obj.
     */
    public static JSONArray getJsonArray(JSONObject obj, String[] keyNode, String key) throws JSONException {
        JSONObject tempObjNode = null;
        JSONObject preTempObjNode = null;
        JSONArray array = null;
        int i = 0;
        int nodeCount = keyNode.length;
        try {
            for (i = 0; i < nodeCount; i++) {
                if (tempObjNode == null) {
                    tempObjNode = obj;
                }
                if (tempObjNode.has(keyNode[i])) {
                    if (preTempObjNode == null) {
                        preTempObjNode = tempObjNode.getJSONObject(keyNode[i]);
                        tempObjNode = preTempObjNode;
                    } else {
                        preTempObjNode = tempObjNode.getJSONObject(keyNode[i]);
                        tempObjNode = preTempObjNode;
                    }
                } else {
                    break;
                }
            }
            if (preTempObjNode != null && i == nodeCount) {
                array = getJsonArray(preTempObjNode, key);
            }
        } catch (Exception ex) {

        }

        return array == null ? new JSONArray() : array;
    }

    /**
     * Never returns null. A missing key, a non-object value or a null obj gives a new empty
     * JSONObject, which is not attached to obj.
     */
    public static JSONObject getJsonObj(JSONObject obj, String key) throws JSONException {
        JSONObject jsonObj = null;
        try {
            if (obj.has(key)) {
                jsonObj = obj.getJSONObject(key);
            }
        } catch (Exception e) {
        }
        return jsonObj == null ? new JSONObject() : jsonObj;
    }


    /**
     * Walks the path like getJsonArray's path overload. An empty path, or any step that is missing
     * or not an object, gives a new empty JSONObject.
     */
    public static JSONObject getJsonObj(JSONObject obj, String[] keyNode, String key) throws JSONException {
        JSONObject tempObjNode = null;
        JSONObject preTempObjNode = null;
        JSONObject jsonObj = null;
        int i = 0;
        int nodeCount = keyNode.length;
        try {
            for (i = 0; i < nodeCount; i++) {
                if (tempObjNode == null) {
                    tempObjNode = obj;
                }
                if (tempObjNode.has(keyNode[i])) {
                    if (preTempObjNode == null) {
                        preTempObjNode = tempObjNode.getJSONObject(keyNode[i]);
                        tempObjNode = preTempObjNode;
                    } else {
                        preTempObjNode = tempObjNode.getJSONObject(keyNode[i]);
                        tempObjNode = preTempObjNode;
                    }
                } else {
                    break;
                }
            }
            if (preTempObjNode != null && i == nodeCount) {
                jsonObj = getJsonObj(preTempObjNode, key);
            }
        } catch (Exception ex) {

        }

        return jsonObj == null ? new JSONObject() : jsonObj;
    }


    /**
     * Null gives null instead of Gson's "null" text. A default Gson is used, without the custom
     * adapters.
     */
    public static String toJsonString(Object current) {
        Gson gson = new Gson();
        if (current == null) {
            return null;
        }
        return gson.toJson(current);
    }

    /**
     * Null or empty text gives null. Malformed text gives an empty map, because retMap is set
     * before parsing and the failed parse skips the reassignment.
     */
    public static Map<String, Object> jsonToMap(String json) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        Map<String, Object> retMap = new HashMap<String, Object>();
        try {
            retMap = toMap(new JSONObject(json));
        } catch (Exception e) {
        }

        return retMap;
    }

    /**
     * A null argument also passes the JSONObject.NULL check. toMap then catches the failure
     * internally and returns an empty map, so the result is never null.
     */
    public static Map<String, Object> jsonToMap(JSONObject jsonAG) {
        Map<String, Object> retMap = new HashMap<String, Object>();
        try {
            if (jsonAG != JSONObject.NULL)
                retMap = toMap(jsonAG);
        } catch (Exception e) {
        }
        return retMap;
    }

    /**
     * Works together with toList, so nested objects become HashMaps and arrays become ArrayLists.
     * JSONObject.NULL values are kept as they are. An exception stops the walk and the partly
     * filled map is returned.
     */
    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            Iterator<String> keysItr = object.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = object.get(key);

                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                map.put(key, value);
            }
        } catch (Exception e) {
        }
        return map;
    }

    /**
     * Unlike toMap, nothing is caught here, so a JSONException from get reaches the caller. Nested
     * toMap calls still catch their own errors.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Holds the factory for the adapter-configured Gson that create() uses.
     */
    private static class GsonHolder {
        public static Gson createDefaultGson() {
            GsonBuilder builder = new GsonBuilder();
            // Gson matches adapters by exact type, so primitive and boxed forms are registered
            // separately. Note that int.class uses GsonUtils.Number while Integer.class uses
            // GsonUtils.INTEGER.
            builder.registerTypeAdapter(String.class, GsonUtils.STRING);
            builder.registerTypeAdapter(int.class, GsonUtils.Number);
            builder.registerTypeAdapter(Integer.class, GsonUtils.INTEGER);
            builder.registerTypeAdapter(float.class, GsonUtils.FloatJsonDeserializer);
            builder.registerTypeAdapter(Float.class, GsonUtils.FloatJsonDeserializer);
            builder.registerTypeAdapter(double.class, GsonUtils.DoubleJsonDeserializer);
            builder.registerTypeAdapter(Double.class, GsonUtils.DoubleJsonDeserializer);
            return builder.create();
        }
    }
}
