/*
 * Declares six per-level callbacks, each taking a tag and a method string, for handing log output
 * to other code.
 */
package com.garbefen.mmk.keystore.weex.utils.logger;

/**
 * 自定义日志封装，提供将日志输出的方法内容外露接口
 */
public interface LogAdapter {

    void v(String tag,String method);

    void d(String tag,String method);

    void i(String tag,String method);

    void w(String tag,String method);

    void wtf(String tag,String method);

    void e(String tag,String method);

}
