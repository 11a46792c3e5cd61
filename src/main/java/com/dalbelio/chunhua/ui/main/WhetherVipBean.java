/*
 * Holds three boolean flags about VIP state; each field is read and written only through its own
 * getter and setter, with no logic tying the flags together.
 */
package com.dalbelio.chunhua.ui.main;

public class WhetherVipBean {

    /**
     * isVip : true
     * isFree : false
     */

    private boolean isVip;
    private boolean isFree;
    private boolean openedVip;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isOpenedVip() {
        return openedVip;
    }

    public void setOpenedVip(boolean openedVip) {
        this.openedVip = openedVip;
    }
}
