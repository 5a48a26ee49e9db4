/*
 * Single-field holder for the wx_token string, which is null until setWx_token is called.
 */
package com.example.fullenergy.bean;

public class LoginWxBean {

    /**
     * wx_token : YOUR_WX_TOKEN
     */

    private String wx_token;

    public String getWx_token() {
        return wx_token;
    }

    public void setWx_token(String wx_token) {
        this.wx_token = wx_token;
    }
}
