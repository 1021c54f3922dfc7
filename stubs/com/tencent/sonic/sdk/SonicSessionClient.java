// Stand-in for VasSonic's SonicSessionClient: the web view side of a session. With no cache,
// resource requests go to the network (null) and clientReady loads the page url.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    private SonicSession session;

    /** Loads url in the web view this client drives. */
    public abstract void loadUrl(String url, Bundle extraData);

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    /** A cached answer for url; never any, so the web view fetches it. */
    public Object requestResource(String url) {
        return null;
    }

    public void pageFinish(String url) {
    }
}
