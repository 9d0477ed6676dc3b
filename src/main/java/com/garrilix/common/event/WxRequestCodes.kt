package com.garrilix.common.event

/**
 * Codes that a sign-in or ad request carries and that its answer event (LoginEvent, RewardEvent,
 * ContinueEvent, UserVerifyEvent, TaskDoneEvent) brings back, so each page takes only its own.
 */
object WxRequestCodes {
    const val WX_LOGIN = 101
    const val CODE_BIND_WX = 102
    const val CODE_TX_AUTH = 103

    const val CODE_NEXT = 201
    const val CODE_RED_PACK = 202
    const val CODE_TASK = 203
    const val CODE_TEXT = 204
    const val NEWER_DOUBLE_POSITION = 205
    const val ANSWER_HOME_MANUAL_GET_LIFE = 206
    const val ANSWER_TASK_REWARD = 207

    const val CODE_TASK_FIRST = 301
    const val CODE_TASK_SECOND = 302
    const val CODE_TASK_THIRD = 303
}
