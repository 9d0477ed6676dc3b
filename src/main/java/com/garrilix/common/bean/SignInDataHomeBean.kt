package com.garrilix.common.bean

/** The new user's cash sign-in: one cell a day. */
data class SignInDataHomeBean(
    var daily_gold: List<DailyGold>? = null,
    var withdraw_id: String? = null
) {
    /** is_signed 0 with is_today: claimable now; status "已失效" / "已领取" for past days. */
    data class DailyGold(
        var day: Int? = null,
        var is_today: Boolean? = null,
        var is_signed: Int? = null,
        var max_money: String? = null,
        var status: String? = null
    )
}
