package com.garrilix.common.bean

/** The idiom levels; ans_num of max questions answered, questions_num the next question. */
data class ToolIdiomPageBean(
    var level_list: List<LevelBean>? = null
) {
    data class LevelBean(
        var title: String? = null,
        var questions_num: Int = 1,
        var level: Int = 1,
        var ans_num: Int = 0,
        var max: Int = 0
    )
}
