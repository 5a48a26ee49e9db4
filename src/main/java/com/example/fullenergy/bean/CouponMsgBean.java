/*
 * One class carries two message shapes. type chooses which field group holds the picture, name and
 * link, and the group that type does not use stays unset.
 */
package com.example.fullenergy.bean;

/**
 * Activity message: type 1 uses thumb/title/url, type 2 uses act_small_image/act_name/act_url.
 */
public class CouponMsgBean {
    /**
     * An int, unlike the string flags of the other beans, so it is compared with == 1 or == 2.
     */
    private int type;
    private String id;
    /**
     * start_time is read for both types.
     */
    private String start_time;
    private String thumb;
    private String title;
    private String url;
    private String act_small_image;
    private String act_name;
    private String act_url;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getAct_small_image() {
        return act_small_image;
    }

    public String getAct_name() {
        return act_name;
    }

    public String getAct_url() {
        return act_url;
    }
}
