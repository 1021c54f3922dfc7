// Stand-in for the Weex SDK's WXRenderStrategy: how a page is rendered (recorded only).
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ONCE
}
