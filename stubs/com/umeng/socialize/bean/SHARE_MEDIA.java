// Stand-in for Umeng share's SHARE_MEDIA: the third-party platforms the app shares to or logs in with.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE;

    public String getName() {
        return name().toLowerCase(Locale.US);
    }
}
