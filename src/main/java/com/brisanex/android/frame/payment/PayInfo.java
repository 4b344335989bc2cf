/*
 * Immutable pair of a payment's prepay id and extra data, built by PaymentActivity from the pay
 * response; both may be null.
 */
package com.brisanex.android.frame.payment;

/**
 * 一次支付的结果信息：预支付单号和附带的数据
 */
public class PayInfo {

    private final String prepayId;
    private final String extData;

    public PayInfo(String prepayId, String extData) {
        this.prepayId = prepayId;
        this.extData = extData;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getExtData() {
        return extData;
    }
}
