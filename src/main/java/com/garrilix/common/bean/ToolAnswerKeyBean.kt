package com.garrilix.common.bean

/** A key tile of the idiom crossword; id is the cell it was placed on (-1: none). */
class ToolAnswerKeyBean {
    var answer_str: String = ""
    var complete: Boolean = false
    var hide: Boolean = false
    var id: Int = -1
}
