package com.garrilix.common.bean

/** The exit-retention text: what is left to earn today. */
data class ExitAppBean(var msg: String? = null)
