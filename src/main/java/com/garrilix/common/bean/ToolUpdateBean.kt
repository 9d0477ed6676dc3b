package com.garrilix.common.bean

/** The server's answer to a version check: is_update 1 when a newer version_name exists. */
data class ToolUpdateBean(
    var is_update: Int = 0,
    var version_name: String? = null
)
