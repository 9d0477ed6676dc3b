package com.garrilix.common.bean

/** The dictionary home: the idiom of the day and the recommended idioms. */
class ToolDictionaryHomeBean {
    data class Result(
        var day_one_info: IdiomItem? = null,
        var cy_list: MutableList<IdiomItem>? = null
    )
}
