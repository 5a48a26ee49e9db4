package com.example.fullenergy.bean;

/**
 * CMB (一网通) payment: the pay page url and the signed jsonRequestData posted to it.
 */
public class YiWangTongBean {
    private String url;
    /**
     * Posted as it comes; any change would no longer match its signature.
     */
    private String jsonRequestData;
    private String out_trade_no;

    public String getUrl() {
        return url;
    }

    public String getJsonRequestData() {
        return jsonRequestData;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
