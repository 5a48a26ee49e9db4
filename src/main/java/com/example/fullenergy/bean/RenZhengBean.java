/*
 * Holds two strings, realaname and card_id, with plain accessors. Both stay null until set.
 */
package com.example.fullenergy.bean;

public class RenZhengBean {

    private String realaname;
    private String card_id;

    public String getRealaname() {
        return realaname;
    }

    public void setRealaname(String realaname) {
        this.realaname = realaname;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
