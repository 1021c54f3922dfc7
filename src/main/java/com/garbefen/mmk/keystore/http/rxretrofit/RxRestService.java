/*
 * Retrofit interface whose methods each take the target URL at call time through @Url and return
 * the reply as an RxJava Observable. Form verbs send params as url-encoded fields, GET and DELETE
 * send them as query parameters, and the JSON and raw variants send a prepared RequestBody. upload
 * sends one multipart part, and download streams the response body.
 */
package com.garbefen.mmk.keystore.http.rxretrofit;

import com.garbefen.mmk.keystore.http.message.WiResponse;

import io.reactivex.Observable;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RxRestService {

    @GET
    Observable<WiResponse<Object>> get(
                           @Url String url,
                           @QueryMap WeakHashMap<String, Object> params
    );

    @FormUrlEncoded
    @POST
    Observable<WiResponse<Object>> post(@Url String url,
                                        @FieldMap WeakHashMap<String, Object> params);
    /**
     * postJson and postRaw have identical signatures, so the content type comes from the media
     * type of the RequestBody passed in.
     */
    @POST
    Observable<WiResponse<Object>> postJson(@Url String url,
                                            @Body RequestBody body);
    @FormUrlEncoded
    @PUT
    Observable<WiResponse<Object>> put(@Url String url,
                                       @FieldMap WeakHashMap<String, Object> params);

    @POST
    Observable<WiResponse<Object>> postRaw(@Url String url,
                                           @Body RequestBody body);

    @PUT
    Observable<WiResponse<Object>> putRaw(@Url String url,
                                                   @Body RequestBody body);

    @DELETE
    Observable<WiResponse<Object>> delete(@Url String url,
                                          @QueryMap WeakHashMap<String, Object> params);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url,
                                      @QueryMap WeakHashMap<String, Object> params);

    @Multipart
    @POST
    Observable<WiResponse<Object>> upload(@Url String url,
                                          @Part MultipartBody.Part file);
}
