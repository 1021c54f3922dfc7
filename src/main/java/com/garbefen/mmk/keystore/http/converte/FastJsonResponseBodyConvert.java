/*
 * Retrofit converter that reads the whole response body into one string and parses it with
 * fastjson into the type given at construction.
 */
package com.garbefen.mmk.keystore.http.converte;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConvert<T> implements Converter<ResponseBody, T> {

    private Type mType;

    public FastJsonResponseBodyConvert(Type type) {
        mType = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into memory, and an OkHttp body can be consumed only once.
        String response = value.string();
        return JSON.parseObject(response, mType);
    }
}
