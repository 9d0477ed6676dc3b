package com.garrilix.common.bean;

/** A character cell or an answer choice, and whether it is the one chosen. */
public class ItemStringBean {
    private String fontStr;
    private boolean isTrue;

    public ItemStringBean(String fontStr, boolean isTrue) {
        this.fontStr = fontStr;
        this.isTrue = isTrue;
    }

    public String getFontStr() {
        return fontStr;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }
}
