/*
 * Static getters read a key from a Map and fall back to null, "" or -1 instead of throwing when
 * the map is null, the key is absent or the value has the wrong shape. The raw-Map getters catch
 * every exception. The generic getters check for a null map and a missing key explicitly.
 */
package com.garbefen.mmk.keystore.weex.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {

    /**
     * The cast checks only that the value is an ArrayList, because element types are erased. A
     * null map or a value that is not a list gives null.
     */
    public static ArrayList<HashMap<String,String>> getArrayListInMap(Map inMap, String key){
        try{
            if(inMap.containsKey(key)){
                return (ArrayList<HashMap<String,String>>)inMap.get(key);
            }
            return null;
        }catch (Exception e) {
        }
        return null;
    }

    /**
     * A key mapped to null gives the text "null" through String.valueOf, while a missing key gives
     * "".
     */
    public static String getStringInMap(Map inMap, String key){
        try{
            if(inMap.containsKey(key)){
                return String.valueOf(inMap.get(key));
            }
            return "";
        }catch (Exception e) {
        }
        return "";
    }

    /**
     * Parses the value's string form, so 2 gives 2.0 and "2.5" gives 2.5. A missing key, a null
     * value, unparseable text and a null map all give -1.
     */
    public static float getFloatInMap(Map inMap, String key){
        try{
            if(inMap.containsKey(key)){
                return Float.parseFloat(inMap.get(key).toString());
            }
            return -1;
        }catch (Exception e) {
        }
        return -1;
    }

    public static Object getObjectInMap(Map inMap, String key){
        try{
            if(inMap.containsKey(key)){
                return inMap.get(key);
            }
            return null;
        }catch (Exception e) {
        }
        return null;
    }


    /**
     * 获取map中泛型参数中属性T，没有的时候返回null
     */
    public static <T> T fromGenericMap(Map<String, T> dataMap, String key) {
        if (dataMap == null || !dataMap.containsKey(key)) {
            return null;
        }
        T t = dataMap.get(key);
        if (t == null) {
            return null;
        }
        return t;
    }

    /**
     * 获取map中泛型参数中属性T，没有的时候返回null
     */
    public static <S,T> T fromGenericMap(Map<S, T> dataMap, S key) {
        if (dataMap == null || !dataMap.containsKey(key)) {
            return null;
        }
        T t = dataMap.get(key);
        if (t == null) {
            return null;
        }
        return t;
    }

    /**
     * 获取map中泛型参数中属性为集合T，没有的时候返回null
     */
    public static <S,T> List<T> ArrayFromGenericMap(Map<S, List<T>> dataMap, S key) {
        if (dataMap == null || !dataMap.containsKey(key)) {
            return null;
        }
         List<T> tList = dataMap.get(key);
        if (tList == null || !(tList instanceof List<?> )) {
            return null;
        }
        return tList;
    }


    /**
     * 获取map中参数中属性T，没有的时候返回null
     */
    public static <T> T fromObjectMap(Map<String, Object> dataMap, String key) {
        if (dataMap == null || !dataMap.containsKey(key)) {
            return null;
        }
        Object t = dataMap.get(key);
        if (t == null) {
            return null;
        }
        // The cast to T is unchecked, so a mismatch shows up as a ClassCastException where the
        // caller uses the result.
        return (T)t;
    }

    public static   Map<String, Object>  MapFromObjMap(Map<String, Object> dataMap, String key) {
        if (dataMap == null || !dataMap.containsKey(key)) {
            return null;
        }
        Object t = dataMap.get(key);
        // Only checks that the value is a Map. Its key and value types are not verified before the
        // cast.
        if (t == null || !(t instanceof  Map)) {
            return null;
        }
        return  (Map<String, Object> )t;
    }

}
