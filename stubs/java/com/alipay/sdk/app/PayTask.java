/* Stand-in for the Alipay SDK (com.alipay.sdk.app): no payment can be made here, so payV2 answers unpaid
 * (resultStatus 6001, 用户取消); only a test's own PayTask.answerPaidForTest(true) makes it answer paid (9000). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean sAnswerPaid;

    public PayTask(Activity activity) {
    }

    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sAnswerPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", sAnswerPaid ? "" : "用户取消");
        return result;
    }
}
