package com.garrilix.common.bean

/** The leaderboards by level and by gold, and the player's row on each. */
data class NewRankBean(
    var level_user_rank: RankItemBean? = null,
    var user_gold_rank: RankItemBean? = null,
    var level_list: List<RankItemBean>? = null,
    var gold_list: List<RankItemBean>? = null
) {
    data class RankItemBean(
        var uname: String? = null,
        var pic: String? = null,
        var guan: String? = null,
        var gold: String? = null
    )
}
