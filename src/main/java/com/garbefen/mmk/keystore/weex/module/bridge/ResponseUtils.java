/*
 * Builds the maps that native handlers pass to INativeResponseCallback: a success map holds its
 * payload under "result", and a failure map holds a {code, message} map under "error". A null or
 * empty payload becomes a failure with code -1003, so no builder returns an empty reply. Null
 * comes back only when building a map throws. hasEmptyValue checks required string arguments and
 * reports an invalid-params failure itself.
 */
package com.garbefen.mmk.keystore.weex.module.bridge;

import android.text.TextUtils;

import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;

import java.util.HashMap;
import java.util.Map;

public class ResponseUtils {
    /**
     * -32601, -32602 and -32603 match the JSON-RPC 2.0 codes for method not found, invalid params
     * and internal error; -32001 lies in that standard's server-error range.
     */
    public final static int ERROR_CODE_NO_LOGIN = -32001; //未登录
    public final static int ERROR_CODE_METHOD_NOT_FOUND = -32601;//	找不到指定的回调或方法
    public final static int ERROR_CODE_INVALID_PARAMS = -32602;//无效的方法参数
    public final static int ERROR_CODE_METHOD_EXCEPTION = -32603;// 异常对象

    /**
     * Local codes outside the JSON-RPC range; the builders substitute -1003 for a null or empty
     * payload.
     */
    public final static int ERROR_CODE_NO_REQUEST_DATA = -1002;// 参数为空
    public final static int ERROR_CODE_NO_RESPONSE_DATA = -1003;// 返回值为空

    /**
     * 不按照接口文档，直接返回值
     * @param value
     * @return
     */
    public static Map<String, Object> buildNormalResponse(String value) {
        try {
            Map<String, Object> res = new HashMap<>();
            // The status constants travel alongside the value, so for value "abc" the JS side
            // receives result {SUCC:"1", FAIL:"0", CANCEL:"2", value:"abc"}.
            res.put("SUCC", "1");
            res.put("FAIL", "0");
            res.put("CANCEL", "2");
            res.put("value",value);
            return buildSuccessResponse(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构建正常响应数据
     *
     * @param result
     * @return null 异常
     */
    public static Map<String, Object> buildSuccessResponse(Map<String, Object> result) {
        // An empty success map is reported as a failure, giving {error:{code:-1003,
        // message:"回调参数为空"}} instead of an empty result.
        if (result == null || result.isEmpty()) {
            return buildFailResponse(ERROR_CODE_NO_RESPONSE_DATA);
        }
        try {
            Map<String, Object> res = new HashMap<>();
            res.put("result", result);
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Accepts any non-null object, such as a string or list; unlike the map overload, it does not
     * reject empty values.
     */
    public static Map<String, Object> buildSuccessResponse(Object result) {
        if (result == null ) {
            return buildFailResponse(ERROR_CODE_NO_RESPONSE_DATA);
        }
        try {
            Map<String, Object> res = new HashMap<>();
            res.put("result", result);
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, Object> buildFailResponse(int errorCode) {
        try {
            Map<String, Object> error = new HashMap<>();
            error.put("code", errorCode);
            error.put("message", getErrorMessage(errorCode));
            // The built map always has two entries, so the map overload wraps it under "error"
            // without falling back again.
            return ResponseUtils.buildFailResponse(error);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Map<String, Object> buildFailResponse(Map<String, Object> error) {
        // The fallback ends: buildFailResponse(int) builds a non-empty map, so this branch
        // recurses at most once.
        if (error == null || error.isEmpty()) {
            return buildFailResponse(ERROR_CODE_NO_RESPONSE_DATA);
        }
        try {
            Map<String, Object> res = new HashMap<>();
            res.put("error", error);
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, Object> buildFailResponse(int errorCode, String message) {
        try {
            Map<String, Object> error = new HashMap<>();
            error.put("code", errorCode);
            error.put("message", message);
            return ResponseUtils.buildFailResponse(error);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断是否有空值
     *
     * @param values
     * @return true 有空值
     */
    public static boolean hasEmptyValue(INativeResponseCallback callback, String... values) {
        // Stops at the first null or empty string and sends a single invalid-params failure; with
        // no values it returns false and sends nothing. callback must be non-null whenever a value
        // is empty.
        for (String str : values) {
            if (TextUtils.isEmpty(str)) {
                callback.callback(null, buildFailResponse(NativeBridgeConstants.InvalidParams.CODE,
                        NativeBridgeConstants.InvalidParams.MSG));
                return true;
            }
        }
        return false;
    }

    private static String getErrorMessage(int error) {
        String result = "";
        switch (error) {
            case (ERROR_CODE_NO_LOGIN):
                result = "未登录";
                break;
            case (ERROR_CODE_METHOD_NOT_FOUND):
                result = "该方法不存在或无效";
                break;
            case (ERROR_CODE_INVALID_PARAMS):
                result = "无效的方法参数";
                break;
            case (ERROR_CODE_METHOD_EXCEPTION):
                result = "捕获到异常";
                break;
            case (ERROR_CODE_NO_REQUEST_DATA):
                result = "参数为空";
                break;
            case (ERROR_CODE_NO_RESPONSE_DATA):
                result = "回调参数为空";
                break;
            // Only buildFailResponse(int) uses these texts; any code not listed gets the generic
            // unknown-error message.
            default:
                result = "未知错误";
                break;
        }
        return result;
    }
}
