/*
 * Holds a nickname and an int bind flag that reads 0 until set; unlike UserInfoBean, this class is
 * not Serializable.
 */
package com.example.fullenergy.bean;

public class WxInfoBean {
    private String nickname;
    private int bind_weChat = 0;

    public int getBind_weChat() {
        return bind_weChat;
    }

    public void setBind_weChat(int bind_weChat) {
        this.bind_weChat = bind_weChat;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
