/*
 * Copies three string entries out of a payment result map; a missing key leaves its field null.
 */
package com.zaltavan.aibanjinsheng.alpayUtil;

import java.util.Map;

/**
 * Alipay's answer from PayTask.payV2: the keys resultStatus ("9000" paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // For example, status "A" with no memo gives resultStatus={A};memo={null};result={...}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
