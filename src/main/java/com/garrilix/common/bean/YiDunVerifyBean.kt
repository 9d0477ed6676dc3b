package com.garrilix.common.bean

/** The captcha check's answer: 1 passed. */
data class YiDunVerifyBean(var is_pass: Int = 0)
