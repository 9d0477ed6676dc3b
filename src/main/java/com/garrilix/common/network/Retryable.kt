package com.garrilix.common.network

/** A page that can load its data again, from the error page's retry. */
interface Retryable {
    fun onRetry()
}
