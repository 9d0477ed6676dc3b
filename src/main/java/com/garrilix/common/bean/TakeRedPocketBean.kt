package com.garrilix.common.bean

/** The new user's red packet: money paid and the id (did) its double-up offer takes. */
data class TakeRedPocketBean(var money: String? = null, var did: String? = null)
