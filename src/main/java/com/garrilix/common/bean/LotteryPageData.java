package com.garrilix.common.bean;

/** The lottery wheel page: draws a day, draws used today, and the rules (HTML). */
public class LotteryPageData {
    private int day_draws_num;
    private int user_draws_num;
    private String rotary_table_tips;

    public int getDay_draws_num() {
        return day_draws_num;
    }

    public int getUser_draws_num() {
        return user_draws_num;
    }

    public String getRotary_table_tips() {
        return rotary_table_tips;
    }
}
