package com.garrilix.common.bean

/** A sign-in claim: the money paid out (0 when the payout account is not bound: pay_type tells which). */
data class SignInResultBean(
    var money: String? = null,
    var is_bind: Int = 1,
    var pay_type: Int = 0
)
