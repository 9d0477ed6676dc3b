package com.garrilix.common.bean

/** An SMS code was sent; seconds before another may be asked. */
data class SendCodeBean(var time: Int = 60)
