package com.garrilix.common.bean;

/**
 * The ways left to get lives when they run out: status 4 = none left today; free_num free refills,
 * ad_num refills by video, draw_num lottery draws.
 */
public class LiveInfoBean {
    private int status;
    private int free_num;
    private int ad_num;
    private int draw_num;

    public int getStatus() {
        return status;
    }

    public int getFree_num() {
        return free_num;
    }

    public int getAd_num() {
        return ad_num;
    }

    public int getDraw_num() {
        return draw_num;
    }
}
