/*
 * Flags the key holding the selected cell's right answer for the guide, moves it from index 0 or 1
 * to index 2, then rebinds the key adapter on the main thread.
 */
package com.garrilix.answerqy.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

suspend fun showAnswerTipsGuide(fragment: AnswerQYFragment) {
    val answerKeyList = fragment.getAnswerList()
    if (answerKeyList.isNotEmpty()) {
        //swap 正确答案交换到2号位置
        var swapPosition = 0
        for (keyBean in answerKeyList) {
            val selectedGrid = fragment.getSelectedGrid()
            if (selectedGrid?.rightKey == keyBean.answer_str) {
                keyBean.isShowGuide = true
                break
            }
            swapPosition++
        }
        // Example: with five keys, a correct key at index 1 swaps with index 2, while one at index
        // 4 stays put.
        if (swapPosition == 0 || swapPosition == 1) {
            if (answerKeyList.size > 2) {
                Collections.swap(answerKeyList, swapPosition, 2)
            }
        }
        withContext(Dispatchers.Main) {
            fragment.getKeyAdapter().setNewData(answerKeyList)
        }
    }
}
