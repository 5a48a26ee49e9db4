/*
 * Event object carrying one flag that tells the map screen whether to fetch navigation.
 */
package com.example.fullenergy.eventbus;

//通知地图页面是否获取导航
public class AutoNavEvent {

    private boolean getNav;

    public AutoNavEvent(boolean getNav) {
        this.getNav = getNav;
    }

    public boolean isGetNav() {
        return getNav;
    }

    public void setGetNav(boolean getNav) {
        this.getNav = getNav;
    }
}
