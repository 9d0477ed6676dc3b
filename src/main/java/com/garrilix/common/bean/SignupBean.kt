package com.garrilix.common.bean

/** The activity sign-up: bm_is_success "1" signed up, "0" refused with msg. */
data class SignupBean(var bm_is_success: String? = null, var msg: String? = null)
