package com.garbefen.mmk.keystore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The API server of the tests, one per class loader (Retrofit's holder reads HttpConstans.BASEURL
 * once). Screens send many requests at once, so answers go by path: a test sets the answers its
 * job needs; any other path gets an error envelope, which the app's error path handles.
 */
public final class TestApiServer {

    public static final String NOT_SET = "{\"code\":\"-1\",\"msg\":\"\",\"data\":null}";

    private static MockWebServer server;
    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();

    private TestApiServer() {
    }

    /** Starts the server once, points the base URLs at it and forgets earlier answers and requests. */
    public static synchronized void reset() {
        ANSWERS.clear();
        REQUESTS.clear();
        enableClicks();
        if (server != null) {
            return;
        }
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                REQUESTS.add(request);
                String path = request.getPath();
                String best = null;
                for (String key : ANSWERS.keySet()) {
                    if (path.contains(key) && (best == null || key.length() > best.length())) {
                        best = key;
                    }
                }
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(best == null ? NOT_SET : ANSWERS.get(best));
            }
        });
        try {
            s.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = s.url("/").toString();
        HttpConstans.BASEURL = base + "api/";
        HttpConstans.BASE_JAVA_URL = base + "java/";
        HttpConstans.BASE_WEB_URL = base + "web/";
        HttpConstans.BASE_WEEX_URL = base + "weex/";
        routeNamedHosts(s);
        server = s;
    }

    /**
     * The app config, the splash ad and the PLUS welfare requests go to hosts named in the code,
     * not to the HttpConstans bases: the app's client is pointed at this server for every host.
     */
    private static void routeNamedHosts(MockWebServer s) {
        RxRestCreator.getRxRestService();
        try {
            java.lang.reflect.Field holder = Class.forName(RxRestCreator.class.getName() + "$OKHttpHolder")
                    .getDeclaredField("OK_HTTP_CLIENT");
            holder.setAccessible(true);
            OkHttpClient client = (OkHttpClient) holder.get(null);
            List<Interceptor> interceptors = new ArrayList<>(client.interceptors());
            interceptors.add(0, chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme("http").host(s.getHostName()).port(s.getPort()).build())
                    .build()));
            java.lang.reflect.Field field = OkHttpClient.class.getDeclaredField("interceptors");
            field.setAccessible(true);
            field.set(client, interceptors);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife's click debounce is a static flag that a posted task sets back; a test that ends
     * right after a click leaves it off for the next test in the same class loader.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers requests whose path contains pathPart with the success envelope around data (JSON). */
    public static void answer(String pathPart, String data) {
        ANSWERS.put(pathPart, "{\"code\":\"0\",\"msg\":\"\",\"data\":" + data + "}");
    }

    /** Answers requests whose path contains pathPart with this whole body. */
    public static void answerBody(String pathPart, String body) {
        ANSWERS.put(pathPart, body);
    }

    /** The requests received so far whose path contains pathPart, oldest first. */
    public static List<RecordedRequest> requests(String pathPart) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest r : REQUESTS) {
            if (r.getPath().contains(pathPart)) {
                found.add(r);
            }
        }
        return found;
    }

    /** Runs the main looper while the background requests come back, until the condition holds. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
