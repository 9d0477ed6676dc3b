package com.garrilix.common.bean

/** The answer home: the player's name, money, level and energy, and the partner-task switches. */
data class AnswerHomeBean(
    var uname: String? = null,
    var money: String? = null,
    var level: Int = 1,
    var role_name: String? = null,
    var lives: Int = 0,
    var max_lives: Int = 0,
    var is_bind_mobile: Int = 0,
    var phone: String? = null,
    var can_upgrade: Int = 0,
    var is_signup: Int = 0,
    var sign_in: AnswerSignInBean.Result? = null
)
