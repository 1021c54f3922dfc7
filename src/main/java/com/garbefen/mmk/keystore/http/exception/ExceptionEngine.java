/*
 * Maps any Throwable from a network call to a ResponeException that carries a string status code,
 * a user-facing message and, for server errors, the parsed response. The branches are checked in
 * this order: transport failures (HTTP, connect, timeout), ServerException, an existing
 * ResponeException, parse failures, unknown host, then SSL handshake or a generic fallback. Only
 * the transport and unknown-host branches show a short toast. Only the transport branch also
 * reports the error to Umeng analytics.
 */
package com.garbefen.mmk.keystore.http.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.umeng.analytics.MobclickAgent;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.util.ToastUitl;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ExceptionEngine {

    /**
     * Error codes for failures that carry no server status; handleException stores them as
     * strings, so PARSE_ERROR becomes "1001".
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;


    }

    /**
     * 未认证异常
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 服务器内部错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 网关错误
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * 请求的资源不存在
     */
    private static final int NOT_FOUND = 404;
    /**
     * 服务器拒绝对此请求采取操作
     */
    private static final int FORBIDDEN = 403;

    /**
     * Never returns null, because every branch assigns a result.
     */
    public static ResponeException handleException(Throwable e) {
        ResponeException eResponeException;
        //HTTP错误
        if (e instanceof HttpException || e instanceof ConnectException || e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
            // Every transport failure, including an HttpException of any status, gets code "1003"
            // and the same retry message.
            eResponeException = new ResponeException(e, String.valueOf(ERROR.HTTP_ERROR), null);
            eResponeException.message = "服务器开小差了,请重试";
            ToastUitl.showShort(eResponeException.message );
            //注意:第一个当前线程的上下文,第二个是将要报错的异常
            MobclickAgent.reportError(App.getmAppContext(),eResponeException);

        }  else if (e instanceof ServerException) {   //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Keeps the server's own code and message and attaches the response, so callers can
            // still read its data.
            eResponeException = new ResponeException(resultException, resultException.status_code,resultException.wiResponse);
            eResponeException.message = resultException.message;
        } else if (e instanceof ResponeException) {
            // Returned as it is, so its code, message and response are kept and no toast is shown.
            eResponeException = (ResponeException) e;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures from Gson, org.json or android.net.ParseException map to "1001"
            // without a toast.
            eResponeException = new ResponeException(e, String.valueOf(ERROR.PARSE_ERROR), null);
            eResponeException.message = "解析错误";
        } else if (e instanceof UnknownHostException) {
            // A failed host lookup is treated as having no network: code "1000", with a toast
            // asking the user to check the settings.
            eResponeException = new ResponeException(e, String.valueOf(ERROR.UNKNOWN), null);
            eResponeException.message = "当前网络不可用，请检查你的网络设置";
            ToastUitl.showShort(eResponeException.message );
        } else {//未知错误
            // An SSL handshake failure gets "1005"; anything else falls back to "1000". Neither
            // case shows a toast or sends a report.
            if (e instanceof SSLHandshakeException) {
                eResponeException = new ResponeException(e, String.valueOf(ERROR.SSL_ERROR), null);
                eResponeException.message = "证书验证失败";

            } else {
                eResponeException = new ResponeException(e, String.valueOf(ERROR.UNKNOWN), null);
                eResponeException.message = "服务器未知错误";

            }
        }
        return eResponeException;
    }
}
