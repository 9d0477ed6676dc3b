package com.garrilix.common.bean

/** The double-up of the new user's red packet. */
data class TakeDoubleRedBean(var money: String? = null)
