package com.garrilix.common.bean

/** Where a bottom banner ad goes: above or below the content, its scene name and page tag. */
data class BottomADParam(
    val isAbove: Boolean,
    val adScene: String,
    val pageTag: String
)
