/*
 * Handles taps on idiom grid cells: an empty space cell becomes the selection, while a filled one
 * is selected and cleared, and the key placed in it is found by matching id and made usable again.
 */
package com.garrilix.answerqy.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garrilix.answerqy.ui.adapter.AnswerIdiomAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SoundPlayer

class IdiomItemClickListener(
    private val idiomAdapter: AnswerIdiomAdapter,
    private val fragment: AnswerQYFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SoundPlayer.playButtonClick()
        val bean =
            idiomAdapter.grids.get(position)
        // Completed cells and cells that are not spaces ignore taps once the click sound has
        // played.
        if (bean.isComplete) return
        if (!bean.isSpace) return
        if (TextUtils.isEmpty(bean.idiom)) { //空白，选中
            fragment.selectGrid(bean.id)
            adapter.notifyDataSetChanged()
        } else { //重置
            fragment.selectGrid(bean.id)
            bean.idiom = ""
            adapter.notifyDataSetChanged()
            // The fragment is told about the cell only after its text is cleared.
            fragment.onGridFilled(bean)
            val answerList = fragment.getAnswerList()
            if (answerList.isEmpty()) return
            fragment.lifecycleScope.launch {
                val keyPosition = withContext(Dispatchers.Main.immediate) {
                    var keyPosition: Int = 0
                    for (keyBean in fragment.getAnswerList()) {
                        // A key's id holds the grid id it was placed in, and resetting it to -1
                        // frees the key. Example: a match at index 3 yields keyPosition 3, and no
                        // match yields the list size.
                        if (keyBean.id == bean.id) {
                            keyBean.isKeyEnable = true
                            keyBean.isHide = false
                            keyBean.id = -1
                            keyBean.isAutoClick = false
                            break
                        }
                        keyPosition++
                    }
                    return@withContext keyPosition
                }
                // keyPosition is the released key's index. lifecycleScope runs this on the main
                // thread.
                fragment.getKeyAdapter().notifyItemChanged(keyPosition)
            }
        }
    }
}
