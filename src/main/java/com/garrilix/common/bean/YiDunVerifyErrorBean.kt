package com.garrilix.common.bean

/** A reported captcha failure: the failures counted today. */
data class YiDunVerifyErrorBean(var num: Int = 0)
