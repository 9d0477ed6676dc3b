package com.garrilix.common.bean

/**
 * The player's energy: current and maximum, seconds to the next +1, the energy a video gives, and
 * the free videos and lucky draws left today.
 */
data class TakeEnergyBean(
    var sheng_ming_start: Int? = null,
    var sheng_ming_and: Int? = null,
    var next_live_time: Int? = null,
    var increas_nums: Int? = null,
    var ksp_lq_num: Int? = null,
    var draws_num: Int? = null
)
