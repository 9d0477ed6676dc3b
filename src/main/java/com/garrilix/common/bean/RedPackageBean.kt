package com.garrilix.common.bean

/** A red packet paid out. */
data class RedPackageBean(var money: String? = null)
