package com.garbefen.mmk.keystore.weex.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Lenient Gson readers for data from pages and servers, where a number may come as a string, an
 * empty string or a fraction: such values read as the number they spell, else as 0. A string field
 * given an object or array reads as that JSON text. JSON null stays null (Gson skips the reader).
 */
public class GsonUtils {

    public static final JsonDeserializer<String> STRING = new JsonDeserializer<String>() {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return json.isJsonPrimitive() ? json.getAsString() : json.toString();
        }
    };

    /** For int fields. */
    public static final JsonDeserializer<Integer> Number = new JsonDeserializer<Integer>() {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return (int) readDouble(json);
        }
    };

    /** For Integer fields. */
    public static final JsonDeserializer<Integer> INTEGER = Number;

    public static final JsonDeserializer<Float> FloatJsonDeserializer = new JsonDeserializer<Float>() {
        @Override
        public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return (float) readDouble(json);
        }
    };

    public static final JsonDeserializer<Double> DoubleJsonDeserializer = new JsonDeserializer<Double>() {
        @Override
        public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return readDouble(json);
        }
    };

    private static double readDouble(JsonElement json) {
        if (!json.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean() ? 1 : 0;
        }
        try {
            return Double.parseDouble(primitive.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
