package com.garrilix.answerqy.ui.fragment

import com.garrilix.common.bean.IdiomCharsBean

// True when there is at least one blank grid and every blank grid holds its right key
internal fun filterEndCheck(grids: List<IdiomCharsBean.GridsBean>): Boolean {
    val total = grids.count { it.isSpace }
    // Unlike allSpacesCorrect, a grid list with no blanks gives false here rather than true.
    if (total == 0) return false
    val correct = grids.count {
        it.isSpace && it.idiom.length > 0 && it.idiom == it.rightKey
    }
    return total == correct
}
