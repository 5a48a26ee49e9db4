package com.example.fullenergy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order: the fields of the SDK's PayReq (JSON key "package" is held in packageValue),
 * plus out_trade_no to ask for the pay result.
 */
public class WeChatPayBean {
    /**
     * Field names must match the server's JSON keys, since Gson maps them by name.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field needs another name and the annotation maps it
     * back.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a string, as the SDK's PayReq takes it.
     */
    private String timestamp;
    private String sign;
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
