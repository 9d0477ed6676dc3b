package com.garrilix.common.network

/** State of a [Resource]: EMPTY is a success that carries no items. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY
}
