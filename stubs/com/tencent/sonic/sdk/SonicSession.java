// Stand-in for VasSonic's SonicSession: a page session that never has cache, so the client loads the url itself.
package com.tencent.sonic.sdk;

public class SonicSession {
    private final String srcUrl;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url) {
        this.srcUrl = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || sessionClient != null || client == null) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    /** The client is ready: with no cache to serve, it loads the page from the network. */
    void onClientReady() {
        if (!destroyed && sessionClient != null) {
            sessionClient.loadUrl(srcUrl, null);
        }
    }

    public void destroy() {
        destroyed = true;
        sessionClient = null;
    }
}
