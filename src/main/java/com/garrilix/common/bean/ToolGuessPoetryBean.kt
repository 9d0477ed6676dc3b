package com.garrilix.common.bean

/** A guess-the-poem question. */
class ToolGuessPoetryBean {
    /**
     * num is the question's number, finish whether the user has passed the challenge. idiom holds
     * the poem's characters in order (view false: a blank to fill); answer the characters to pick.
     */
    data class Result(
        var num: Int? = null,
        var finish: Boolean? = null,
        var idiom: MutableList<Idiom>? = null,
        var answer: MutableList<String>? = null
    ) {
        /** One character cell; the flags after text are the page's own state. */
        data class Idiom(
            var view: Boolean? = null,
            var text: String? = null,
            var isComplete: Boolean? = null,
            var isFilling: Boolean? = null,
            var isSpace: Boolean? = null,
            var errorText: String? = null,
            var answerIndex: Int? = null
        )
    }
}
