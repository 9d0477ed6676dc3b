/*
 * Builds the 81-cell idiom board on the main thread by creating or resetting cells, then copying
 * each idiom's grid beans in by id. Fixed characters are filled, space cells get their right
 * answer and the first space is selected, before the idiom adapter is rebound.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.common.bean.IdiomCharsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showIdiomView(fragment: AnswerQYFragment) {
    withContext(Dispatchers.Main.immediate) {
        val idiomList: List<IdiomCharsBean> =
            fragment.getIdiomList() ?: return@withContext
        if (idiomList.isEmpty()) return@withContext
        val gridList = fragment.getGridList()
        if (gridList.isEmpty()) {
            // 0..80 gives 81 cells, so every grid id used as an index below must be from 0 to 80.
            for (i in 0..80) {
                gridList.add(IdiomCharsBean.GridsBean(-1))
            }
        } else {
            for (gridsBean in gridList) {
                gridsBean.resetBean()
            }
        }
        var selectId = -1
        for (bean in idiomList) {
            val chars = bean.getChars()
            val grids = bean.getGrids()
            // Idioms whose grids are missing or do not pair one-to-one with chars are skipped.
            if (grids.isNullOrEmpty() || chars == null || grids.size != chars.size) continue
            for (i in grids.indices) {
                val gridsBean = grids[i]
                if (gridsBean.isSpace) {
                    gridsBean.rightKey = chars[i]
                    gridsBean.idiom = ""
                    // The first space cell is selected, and so is any later bean with that same
                    // id.
                    if (selectId == -1 || selectId == gridsBean.id) {
                        selectId = gridsBean.id
                        gridsBean.isSelect =
                            true
                        fragment.setSelectedGrid(gridsBean)
                    }
                } else {
                    gridsBean.idiom = chars[i]
                }
                gridList[gridsBean.id] = gridsBean
            }
        }
    }
    fragment.getIdiomAdapter()
        .setNewData(fragment.getGridList())
}
