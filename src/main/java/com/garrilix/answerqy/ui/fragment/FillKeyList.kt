/*
 * Builds shuffled answer keys from strings, disabling each key when lives are zero, no revive was
 * used and no part time remains.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.common.bean.AnswerKeyBean
import java.util.Collections

fun fillKeyList(fragment: AnswerQYFragment, answerStr: List<String>) {
    for (keyText in answerStr) {
        val keyBean = AnswerKeyBean(keyText)
        val questionBean = fragment.getQuestion()
        //当生命为0,并且未使用过复活，根据看广告得到的复活时间来 那么不能点击
        //剩余时间不足 则不能点击
        val live = questionBean?.live
        val cgInfo = questionBean?.cgInfo
        if (questionBean != null && live != null && cgInfo != null) {
            // Example: lives 0, revive unused and partTime 0 disables the key, while partTime 30
            // enables it; lives above 0 always enable it.
            val isKeyEnable: Boolean = if (live.lives == 0
                && !fragment.hasReviveUsed()
            ) {
                val partTime: Int =
                    fragment.getQuestion()?.cgInfo?.partTime ?: 0
                partTime > 0
            } else {
                true
            }
            keyBean.setKeyEnable(isKeyEnable)
        }
        fragment.getAnswerList().add(keyBean)
    }
    // Shuffles the whole list, including keys added earlier.
    Collections.shuffle(fragment.getAnswerList())
}
