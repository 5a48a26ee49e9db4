package com.example.fullenergy.bean;

/**
 * Alipay order: orderInfo is the signed order string handed to the Alipay SDK.
 */
public class AliPayBean {
    private String orderInfo;
    /**
     * The trade number of this order, separate from the signed string.
     */
    private String out_trade_no;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
