package com.garrilix.common.bean

/** An RTA payout to the bound Alipay account. */
data class RtaWithdrawBean(var money: String? = null)
