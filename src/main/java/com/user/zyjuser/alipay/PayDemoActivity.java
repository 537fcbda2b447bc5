/*
 * Builds a signed Alipay app-payment order string from the values given through the setters. It
 * hands that string to the SDK's PayTask on a new background thread and reports the outcome to one
 * listener on the main thread. Call every setter and setPayCallBackListener before payV2:
 * buildOrderInfo reads the fields, and callBack calls the listener with no null check. Signing
 * runs on the calling thread, so a bad key fails before any payment UI starts.
 */
package com.user.zyjuser.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.user.zyjuser.constants.URLS;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝支付（不是页面，new出来使用）：拼订单参数、RSA2签名、调起PayTask
 */
public class PayDemoActivity {

    /**
     * PayTask is created with this Activity, and the SDK shows its payment screen over it.
     */
    private Activity activity;
    private String APPID;
    private String PID;
    private String RSA2_PRIVATE;
    private String order_id;
    private String price;
    private PayCallBackListener listener;
    /**
     * Bound to the main looper, so callBack reaches the listener on the UI thread from either the
     * caller's thread or the worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public PayDemoActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setRSA2_PRIVATE(String RSA2_PRIVATE) {
        this.RSA2_PRIVATE = RSA2_PRIVATE;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPayCallBackListener(PayCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * 支付，结果在主线程回调：9000成功，0失败（私钥无法使用时不调起支付，直接回调0）
     */
    public void payV2() {
        final String orderInfo;
        // The order string is built before the thread starts. Any exception here, such as an
        // unusable key, is reported as state 0 with the exception message and an empty status. If
        // the exception has no message, String.valueOf passes the text "null".
        try {
            orderInfo = buildOrderInfo();
        } catch (Exception e) {
            callBack(0, String.valueOf(e.getMessage()), "");
            return;
        }
        // PayTask.payV2 blocks until the user leaves the payment flow, so it runs on its own
        // thread rather than the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                String resultStatus = result.get("resultStatus");
                // Every resultStatus other than "9000" becomes state 0. The raw status is still
                // passed as the third argument, so the listener can tell the non-success codes
                // apart.
                callBack("9000".equals(resultStatus) ? 9000 : 0, result.get("result"), resultStatus);
            }
        }).start();
    }

    /**
     * Posts instead of calling directly, so the failure path in payV2 and the worker thread both
     * deliver on the main thread.
     */
    private void callBack(final int state, final String result, final String status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPayCallBack(state, result, status);
            }
        });
    }

    /**
     * 订单参数按key排序签名，值URL编码后拼上sign
     */
    private String buildOrderInfo() throws Exception {
        JSONObject biz = new JSONObject();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        // price goes in as given. Nothing here formats or checks it, so the caller must supply the
        // amount text exactly as it should appear.
        biz.put("total_amount", price);
        biz.put("subject", "订单" + order_id);
        biz.put("out_trade_no", order_id);
        biz.put("seller_id", PID);

        // TreeMap iterates keys in ascending order, so both strings list app_id, biz_content,
        // charset, method, notify_url, sign_type, timestamp, version in that order. The signature
        // covers exactly this sorted sequence.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", APPID);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", URLS.ALIPAY_NOITY);
        params.put("sign_type", "RSA2");
        // SimpleDateFormat uses the device's default time zone; the locale only affects how digits
        // are written.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");

        // content holds the raw pairs that get signed, and encoded holds the same pairs with
        // URL-encoded values, which is what is returned. For example, charset=utf-8 is identical
        // in both. The space in the timestamp becomes "+" and each colon becomes "%3A" only in
        // encoded.
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Adds the separator before every pair except the first, so neither string starts or
            // ends with "&".
            if (content.length() > 0) {
                content.append("&");
                encoded.append("&");
            }
            content.append(entry.getKey()).append("=").append(entry.getValue());
            encoded.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // sign is appended after the loop, outside the sorted map, so it is not part of the signed
        // content. Its Base64 value is URL-encoded because it can contain "+", "/" and "=".
        return encoded + "&sign=" + URLEncoder.encode(sign(content.toString()), "UTF-8");
    }

    /**
     * Reads RSA2_PRIVATE as a Base64 PKCS#8 RSA private key and signs the UTF-8 bytes with
     * SHA256withRSA. A null, malformed or non-RSA key throws here, and payV2 turns that into state
     * 0.
     */
    private String sign(String content) throws Exception {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(RSA2_PRIVATE, Base64.DEFAULT));
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(content.getBytes("UTF-8"));
        // NO_WRAP keeps the signature on one line with no newline characters.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /**
     * Called once per payV2 on the main thread. state is 9000 or 0. result is the SDK's result
     * text, or the exception message when building failed. status is the SDK's resultStatus, or
     * empty when building failed.
     */
    public interface PayCallBackListener {
        void onPayCallBack(int state, String result, String status);
    }
}
