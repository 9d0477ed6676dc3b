/*
 * Handles taps on the key keyboard by moving the tapped key into the fragment's selected grid. Any
 * key that grid already held goes back to the keyboard, and a correct fill is reported to the
 * fragment. A key is linked to a grid by copying the grid's id into the key, and -1 marks it as
 * unlinked.
 */
package com.garrilix.answerqy.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garrilix.answerqy.ui.adapter.AnswerIdiomKeyAdapter
import unnamed.SoundPlayer

internal class IdiomKeyClickListener(
    private val keyAdapter: AnswerIdiomKeyAdapter,
    private val fragment: AnswerQYFragment,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SoundPlayer.playButtonClick()
        // Only the click sound plays when no grid is selected or the selected grid is already
        // complete.
        val bean = fragment.getSelectedGrid() ?: return
        if (bean.isComplete) return
        // Give the key already placed in this grid back to the keyboard
        if (!bean.idiom.isNullOrEmpty()) {
            for (keyBean in keyAdapter.data) {
                if (keyBean.id == bean.id) {
                    keyBean.autoClick = false
                    keyBean.hide = false
                    keyBean.keyEnable = true
                    keyBean.id = -1
                    break
                }
            }
        }
        keyAdapter.data[position].also {
            it.hide = true
            it.keyEnable = false
            it.id = bean.id
            bean.idiom = it.answer_str
            if (bean.idiom == bean.rightKey) {
                bean.isSelect = false
                fragment.onGridCompleted(bean)
                fragment.checkIdiomComplete()
            }
        }
        fragment.answerIdiomAdapter.notifyDataSetChanged()
        // The keyboard refresh is posted to the key RecyclerView's queue, so it runs after this
        // click handler returns.
        fragment.mDatabind.keyRecyclerView.post { keyAdapter.notifyDataSetChanged() }
    }
}
