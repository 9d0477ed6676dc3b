package com.garrilix.common.bean;

/** A withdrawal draw: flag "1" won, money in yuan, x_time seconds the win stays open. */
public class WinningProbabilityBean {
    private String flag;
    private String money;
    private int x_time;

    public String getFlag() {
        return flag;
    }

    public String getMoney() {
        return money;
    }

    public int getX_time() {
        return x_time;
    }
}
