// Stand-in for the Alipay SDK's PayTask: no Alipay here, so payV2 answers unpaid (resultStatus "6001",
// cancelled) unless a test's own call has set the next answer with setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> sNextResult;

    /** The next payV2 answer (once); null: the default unpaid answer. */
    public static synchronized void setNextResult(Map<String, String> result) {
        sNextResult = result;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer;
        synchronized (PayTask.class) {
            answer = sNextResult;
            sNextResult = null;
        }
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
