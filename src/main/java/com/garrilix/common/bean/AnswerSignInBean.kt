package com.garrilix.common.bean

/** The daily energy sign-in of the answer home. */
data class AnswerSignInBean(var result: Result? = null) {
    data class Result(var daily_gold: List<Daily_gold>? = null) {
        /** is_signed 1: can be claimed; select marks the day shown selected. */
        data class Daily_gold(
            var day: Int? = null,
            var today: Int? = null,
            var is_today: Boolean? = null,
            var is_signed: Int? = null,
            var select: Boolean? = null,
            var status: String? = null,
            var money_title: String? = null
        )
    }
}
