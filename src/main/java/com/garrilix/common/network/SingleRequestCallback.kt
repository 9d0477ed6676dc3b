package com.garrilix.common.network

/** A request's outcome in one callback: the parsed data, or null when the request failed. */
class SingleRequestCallback<T>(val onSuccess: (T?) -> Unit)
