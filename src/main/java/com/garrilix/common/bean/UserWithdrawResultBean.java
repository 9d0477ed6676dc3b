package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

/** A paid-out withdrawal: the money (yuan) and how it was paid (tx_type 2 = to coins). */
public class UserWithdrawResultBean {
    private String money;
    @SerializedName("tx_type")
    private int txType;

    public String getMoney() {
        return money;
    }

    public int getTxType() {
        return txType;
    }
}
