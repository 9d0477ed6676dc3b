package com.quateto.mvvm.model

/**
 * [errCode] 错误码
 * [errMsg] 错误信息
 */
data class RequestFailModel(
    var serverError: Boolean = false,
    var errCode: Int = 0,
    var errMsg: String = ""
)
