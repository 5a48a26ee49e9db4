/*
 * Has only getters; every field is a string, the price fields included, so they are shown as text
 * and not used for arithmetic.
 */
package com.example.fullenergy.bean;

/**
 * Shop list item (a swap card for sale); true_discount "1" shows cost_price struck through.
 */
public class CardInfoBean {
    private String id;
    private String thumb;
    private String goodsname;
    private String intro;
    private String price;
    /**
     * Compared as text, so only the exact string "1" counts.
     */
    private String true_discount;
    private String cost_price;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrice() {
        return price;
    }

    public String getTrue_discount() {
        return true_discount;
    }

    public String getCost_price() {
        return cost_price;
    }
}
