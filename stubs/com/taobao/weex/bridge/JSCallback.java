// Stand-in for the Weex SDK's JSCallback: the page's callback handed to a @JSMethod.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
