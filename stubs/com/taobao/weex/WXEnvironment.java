// Stand-in for the Weex SDK's WXEnvironment: the remote-debug switches, read by no JS runtime here.
package com.taobao.weex;

public class WXEnvironment {
    public static boolean sRemoteDebugMode = false;
    public static boolean sDebugServerConnectable = false;
    public static String sRemoteDebugProxyUrl = "";
}
