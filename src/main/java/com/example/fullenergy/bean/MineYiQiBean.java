package com.example.fullenergy.bean;

import android.view.View;

/**
 * An entry of the user center grid (not JSON): id is its icon drawable and also its click id;
 * visibility View.VISIBLE shows it; remind is the badge text shown when showRemind is set.
 */
public class MineYiQiBean {
    /**
     * One drawable id is both icon and click id, so two entries cannot share an icon without
     * sharing a click.
     */
    private int id;
    private String name;
    /**
     * Starts visible. Set View.GONE or View.INVISIBLE to hide an entry while keeping it in the
     * list.
     */
    private int visibility = View.VISIBLE;
    private boolean showRemind;
    /**
     * Shown only while showRemind is true; setting the text alone shows no badge.
     */
    private String remind;

    public MineYiQiBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public boolean isShowRemind() {
        return showRemind;
    }

    public void setShowRemind(boolean showRemind) {
        this.showRemind = showRemind;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}
