package com.garrilix.common.bean

/**
 * One idiom-crossword question of a level: questions_num is its number in the level. The idioms
 * lie on a 9x9 board; answer_str are the key tiles, one per blank.
 */
data class ToolQuestionBean(
    var questions: Questions? = null,
    var questions_num: Int = 0
) {
    data class Questions(
        var idiom: List<Idiom>? = null,
        var answer_str: List<String> = listOf()
    ) {
        /**
         * chars[i] lies on grids[i]. hasSpace and complete are the page's own state.
         */
        data class Idiom(
            var id: Int = 0,
            var chars: List<String> = listOf(),
            var grids: List<Grid> = listOf(),
            var pinyin: String = "",
            var shiyi: String = "",
            var is_collection: Int = 0,
            var hasSpace: Boolean = false,
            var complete: Boolean = false
        ) {
            /**
             * A board cell: id is its position (row * 9 + column), space whether the user fills
             * it. A cell that holds no idiom keeps id -1.
             */
            class Grid {
                var id: Int = -1
                var space: Boolean = false
                var idiom: String? = null
                var rightKey: String? = null
                var select: Boolean = false
                var complete: Boolean = false
                var showAnim: Boolean = false

                /** Makes the cell an empty one again, for the next question. */
                fun resetBean() {
                    id = -1
                    space = false
                    idiom = null
                    rightKey = null
                    select = false
                    complete = false
                    showAnim = false
                }
            }
        }
    }
}
