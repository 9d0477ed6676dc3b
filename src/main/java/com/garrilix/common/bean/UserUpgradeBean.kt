package com.garrilix.common.bean

/** A role upgrade: the new role and the money it pays; up_type is the request's. */
data class UserUpgradeBean(
    var role_name: String? = null,
    var money: Double = 0.0,
    var up_type: String? = null
)
