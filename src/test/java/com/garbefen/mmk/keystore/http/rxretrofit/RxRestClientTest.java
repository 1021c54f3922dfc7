/*
 * Sends real requests through RxRestClient to TestApiServer and checks both branches of the
 * envelope. Code "0" ends in onNext with the parsed data; any other code ends in onError carrying
 * the server's code and msg. The tests also read what reached the server: the path under the api/
 * base, the Authorization header built from the saved token, the appSystem header and the form
 * body. send subscribes a BaseObserver that stores the outcome in the two fields and pumps the
 * main looper until one is set.
 */
package com.garbefen.mmk.keystore.http.rxretrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.util.WeakHashMap;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server envelope through the app's request chain: RxRestClient, Retrofit with the fastjson
 * converter, TokenInterceptor, ErrorTransformer and BaseObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class RxRestClientTest {

    /**
     * send sets exactly one of these; both start null in each test because JUnit builds a new
     * instance for every test method.
     */
    private WiResponse<Object> response;
    private ResponeException error;

    @Before
    public void setUp() {
        // Clears answers and recorded requests, so requests(...).get(0) below is this test's own
        // request.
        TestApiServer.reset();
    }

    @Test
    public void successCodeReachesOnNextAndCarriesTheToken() throws Exception {
        SPUtils.saveToken("tok-1");
        // answer wraps the data in the success envelope with code "0".
        TestApiServer.answer("user_messages/index", "{\"count\":3}");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("page", "1");

        // The params map goes out as a form body, so page=1 arrives as the body text.
        send(RxRestClient.builder().params(params).url("user_messages/index").build().post());

        assertNull(error);
        assertTrue(response.isSuccess());
        assertEquals(3, ((JSONObject) response.getData()).getIntValue("count"));
        RecordedRequest request = TestApiServer.requests("user_messages/index").get(0);
        // The path starts with /api/ because reset points HttpConstans.BASEURL at the server's
        // api/ base.
        assertEquals("/api/user_messages/index", request.getPath());
        assertEquals("Bearer tok-1", request.getHeader("Authorization"));
        assertEquals("Android", request.getHeader("appSystem"));
        assertEquals("page=1", request.getBody().readUtf8());
    }

    @Test
    public void errorCodeReachesOnErrorWithTheServerCodeAndNoTokenWhenLoggedOut() throws Exception {
        SPUtils.clearToken();
        // answerBody sends this whole body: an error code and no data field.
        TestApiServer.answerBody("shop_cart/add", "{\"code\":\"2040\",\"msg\":\"库存不足\"}");

        send(RxRestClient.builder().url("shop_cart/add").build().post());

        assertNull(response);
        assertNotNull(error);
        assertEquals("2040", error.status_code);
        assertEquals("库存不足", error.message);
        // With the token cleared the Authorization header is left out, not sent empty.
        assertNull(TestApiServer.requests("shop_cart/add").get(0).getHeader("Authorization"));
    }

    private void send(io.reactivex.Observable<WiResponse<Object>> observable) throws Exception {
        observable.subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onNext(WiResponse<Object> r) {
                response = r;
            }

            @Override
            public void onError(ResponeException e) {
                error = e;
            }
        });
        // waitFor gives up after ten seconds; if nothing comes back both fields stay null and the
        // assertions fail.
        TestApiServer.waitFor(() -> response != null || error != null);
    }
}
