package com.garbefen.mmk.keystore.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to bean and back with fastjson. Empty or unparsable text gives null.
 */
public class FastJsonTools {

    public static <T> T json2BeanObject(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same for a class, so that the result type follows from it (e.g. in Kotlin). */
    public static <T> T json2BeanObject(String json, Class<T> clazz) {
        return json2BeanObject(json, (Type) clazz);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String bean2Json(Object bean) {
        return JSON.toJSONString(bean);
    }
}
