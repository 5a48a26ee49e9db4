/*
 * Event object reporting a map click, holding a single clicked flag set at construction.
 */
package com.example.fullenergy.eventbus;

//地图点击事件
public class ClickMap {
    private boolean isClick;
    public ClickMap(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
