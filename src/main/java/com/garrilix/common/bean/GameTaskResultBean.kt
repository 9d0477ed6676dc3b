package com.garrilix.common.bean

/** A claimed task's red packet, in yuan. */
data class GameTaskResultBean(var red: String? = null)
