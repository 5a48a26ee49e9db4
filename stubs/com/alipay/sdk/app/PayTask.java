// Stand-in for Alipay's app-payment client (billing is never real here): no payment is made, so
// every order comes back unpaid, with resultStatus "6001" (not completed) and a memo saying why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Returns at once; the real payV2 blocks until the payment ends.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成：此环境不能付款");
        return result;
    }
}
