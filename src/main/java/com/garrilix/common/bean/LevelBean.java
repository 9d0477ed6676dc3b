package com.garrilix.common.bean;

/** A level (grade) the user has reached: its number, title and the cash it unlocks (yuan). */
public class LevelBean {
    private int level;
    private String title;
    private String money;

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }
}
