/*
 * Immutable event that carries the authorization code of a WeChat login, set once when it is
 * built.
 */
package com.example.fullenergy.eventbus;

//微信授权登录事件：携带微信返回的授权 code
public class WxLoginEvent {
    private final String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
