/*
 * Event object asking for a return to the location screen, with two independent flags, back and
 * relogin, both set in the constructor and changeable afterwards.
 */
package com.example.fullenergy.eventbus;

//回到定位页
public class BackLocationEvent {

    private boolean back;
    private boolean relogin;

    public BackLocationEvent(boolean back, boolean relogin) {
        this.back = back;
        this.relogin = relogin;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public boolean isRelogin() {
        return relogin;
    }

    public void setRelogin(boolean relogin) {
        this.relogin = relogin;
    }
}
