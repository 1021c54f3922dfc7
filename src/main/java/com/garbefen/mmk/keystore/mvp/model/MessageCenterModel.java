/*
 * Backs the message center with six POST requests: a category summary, four lists split by message
 * kind (order, advert, subsidy, system) and a delete. Each call builds a fresh RxRestClient, so
 * the calls share no state here and have no required order. Every call that takes an object turns
 * it into form parameters through HttpRequestUtil.getParamMap before posting.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.MessageCenterContact;

import io.reactivex.Observable;

public class MessageCenterModel implements MessageCenterContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryMessageCategoryInfo() {
        // Takes no arguments, so the request is posted without any caller-supplied parameters.
        return RxRestClient.builder()
                .url("user_messages/index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryOrderMessageList(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_messages/order_index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryInfoMessageList(Object obj) {
        // Info messages are read from the advert_index path, not from an info path, so keep these
        // two names paired when matching presenter calls to server lists.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_messages/advert_index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> querySubsidyMessageList(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_messages/subsidy_index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> querySystemMessageList(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_messages/system_index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteMessage(Object obj) {
        // Deletion uses the same user_messages prefix, and which message is removed is decided
        // only by the fields obj carries.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_messages/del")
                .build()
                .post();
    }
}
