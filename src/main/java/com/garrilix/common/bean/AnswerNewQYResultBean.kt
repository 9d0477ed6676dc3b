package com.garrilix.common.bean

/** The result of a solved level: the reward and the next level. */
data class AnswerNewQYResultBean(
    var money: String? = null,
    var level: Int = 1,
    var msg: String? = null
)
