package com.garrilix.common.bean

/** One crossword level: its idioms on the board, the keys to place and the player's lives. */
data class AnswerQuestionBean(
    var idiom: List<IdiomCharsBean>? = null,
    var answer_str: List<String>? = null,
    var live: LiveBean? = null,
    var cgInfo: IdiomCGInfoBean? = null
)
