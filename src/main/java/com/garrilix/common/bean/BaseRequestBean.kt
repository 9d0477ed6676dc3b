package com.garrilix.common.bean

/** A plain answer: is_success 1 when the server did it. */
data class BaseRequestBean(
    var is_success: Int = 0
)
