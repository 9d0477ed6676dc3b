package com.garrilix.common.bean

/** The player's lives (体力). */
data class LiveBean(
    var lives: Int = 0,
    var max_lives: Int = 0
)
