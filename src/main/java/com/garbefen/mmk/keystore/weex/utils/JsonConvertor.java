/*
 * Holds a single pretty-printing Gson and uses it to write a parsed JsonElement back out as
 * indented JSON text.
 */
package com.garbefen.mmk.keystore.weex.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * Writes a parsed JSON tree back out indented, for JsonUtils.formatJson.
 */
public class JsonConvertor {

    private static final JsonConvertor INSTANCE = new JsonConvertor();

    /**
     * Gson instances are thread-safe, so this one shared instance can serve every caller.
     */
    private final Gson mGson = new GsonBuilder().setPrettyPrinting().create();

    private JsonConvertor() {
    }

    public static JsonConvertor getInstance() {
        return INSTANCE;
    }

    public String toJson(JsonElement jsonElement) {
        return mGson.toJson(jsonElement);
    }
}
