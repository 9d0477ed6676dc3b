package com.garrilix.common.bean

/** The WeChat user a login returned. */
data class WechatBean(
    var openid: String? = null,
    var nickname: String? = null
)
