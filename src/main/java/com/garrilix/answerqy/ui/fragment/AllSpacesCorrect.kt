package com.garrilix.answerqy.ui.fragment

// True when the fragment has grids and every blank grid holds its right key
internal fun AnswerQYFragment.allSpacesCorrect(): Boolean {
    if (grids.isEmpty()) return false
    // Grids that have no blanks give 0 == 0, so the result is true.
    val total = grids.count { it.isSpace }
    val correct = grids.count {
        it.isSpace && it.idiom.length > 0 && it.idiom == it.rightKey
    }
    return total == correct
}
