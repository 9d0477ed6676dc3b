package com.garrilix.common.bean;

/** One draw: type 1 a prize, 2 try again, 3 a consolation; the prize's name. */
public class LotteryResultData {
    private int type;
    private String prize;

    public int getType() {
        return type;
    }

    public String getPrize() {
        return prize;
    }
}
