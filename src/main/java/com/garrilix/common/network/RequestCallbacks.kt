package com.garrilix.common.network

import com.quateto.mvvm.model.RequestFailModel

/** A request's outcome: the parsed data, or the failure. Both run on the main thread. */
class RequestCallbacks<T>(
    val onSuccess: (T) -> Unit,
    val onError: (RequestFailModel) -> Unit
)
