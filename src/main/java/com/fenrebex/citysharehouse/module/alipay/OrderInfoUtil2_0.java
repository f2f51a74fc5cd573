/*
 * Builds the order parameters for app payment and their RSA signature. buildOrderParamMap collects
 * the fields; buildOrderParam renders them URL-encoded; getSign signs the unencoded rendering of
 * the same map. Both renderings go through join, which sorts keys, so the signed text and the sent
 * text list fields in the same order.
 */
package com.fenrebex.citysharehouse.module.alipay;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 App 支付的订单参数与签名（参数按键名排序后用私钥签名）
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, String orderNumber,
                                                         String total, String timeoutExpress, String notifyUrl) {
        // Insertion order does not matter for output, since join re-sorts the keys.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", appId);
        // biz_content is JSON built by concatenation, with the order number used as both subject
        // and out_trade_no. For example, total "0.01" with timeoutExpress "30m" yields
        // "total_amount":"0.01" and "timeout_express":"30m".
        params.put("biz_content", "{\"timeout_express\":\"" + timeoutExpress + "\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"" + total + "\",\"subject\":\"" + orderNumber + "\",\"out_trade_no\":\"" + orderNumber + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", notifyUrl);
        // Must agree with the rsa2 flag later passed to getSign: true there selects SHA256WithRSA,
        // false selects SHA1WithRSA.
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // Formatted in the device's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** key=编码后的值，以 & 连接 */
    public static String buildOrderParam(Map<String, String> params) {
        return join(params, true);
    }

    /** "sign=" + 编码后的签名；私钥（PKCS8，Base64）无效时签名为空 */
    public static String getSign(Map<String, String> params, String privateKey, boolean rsa2) {
        String sign = "";
        try {
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            // The key text is Base64 of a PKCS8 encoding; KeyFactory turns the decoded bytes into
            // an RSA PrivateKey.
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            // Signs the sorted text without URL encoding: the map {b=2, a=1} is signed as
            // "a=1&b=2", and only the copy that is sent gets encoded.
            signature.update(join(params, false).getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 signature on one line before it is URL-encoded.
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sign=" + encode(sign);
    }

    private static String join(Map<String, String> params, boolean encode) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Plain String ordering; keys are unique because they come from a map.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = params.get(key);
            sb.append(key).append('=').append(encode ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // In the encoded form, a null value becomes empty, so a null notify_url renders as
            // "notify_url=".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            // UTF-8 is a standard charset, so this catch only satisfies the checked exception.
            return "";
        }
    }
}
