package com.garrilix.common.bean

/**
 * The player's progress on the crossword levels: the level strip around the current level and the
 * revive time left (seconds, from watching an ad) that keeps the keys usable at 0 lives.
 */
data class IdiomCGInfoBean(
    var level: Int = 1,
    var partTime: Int? = 0,
    var levels: List<IdiomLevel>? = null
) {
    /** gkStatus: 0 not reached, 1 passed, 2 current, 3 not open. */
    data class IdiomLevel(
        var gkNum: Int = 0,
        var gkStatus: Int = 0,
        var withdraMsg: String? = null
    )
}
