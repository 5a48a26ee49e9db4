package com.example.fullenergy.bean;

/**
 * Login result: the session token, the account mobile and, for a WeChat login, the WeChat token.
 */
public class LoginBean {
    private String token;
    private String mobile;
    /**
     * May be absent for a login that is not through WeChat, so check it before use.
     */
    private String wx_token;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWx_token() {
        return wx_token;
    }
}
