/*
 * Renders one cell of an idiom answer grid as a TextView whose background and animation reflect
 * the cell's state. Only a cell whose id equals its layout position shows its text; any other cell
 * is drawn blank with the empty background. Two animations are built once in init and reused for
 * all cells: a pulse that plays once per completed cell, guarded by its showAnim flag, and a shake
 * for a wrong filled cell that is selected.
 */
package com.garrilix.tool_cymt.adapter

import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ToolQuestionBean
import com.garrilix.tool_cymt.R

class ToolAnswerIdiomAdapter :
    BaseQuickAdapter<ToolQuestionBean.Questions.Idiom.Grid, BaseViewHolder>(R.layout.tool_item_answer_idiom) {

    /**
     * Built once in init and shared by every completed cell.
     */
    private var rightAnim: ScaleAnimation? = null
    private var wrongAnim: TranslateAnimation? = null

    init {
        if (rightAnim == null) {
            // The pivot is relative to the cell, so it grows about its centre, from 100% to
            // 108% over 500 ms.
            rightAnim = ScaleAnimation(1F, 1.08F, 1F, 1.08F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
            rightAnim?.duration = 500L
        }
        if (wrongAnim == null) {
            // Moves from 0 to 10 px horizontally. CycleInterpolator(2f) turns this into two
            // back-and-forth swings, and repeatCount 1 runs it twice, about 600 ms in all.
            wrongAnim = TranslateAnimation(0f, 10f, 0f, 0f)
            wrongAnim?.interpolator = CycleInterpolator(2f)
            wrongAnim?.repeatCount = 1
            wrongAnim?.duration = 300L
        }
    }

    override fun convert(holder: BaseViewHolder, item: ToolQuestionBean.Questions.Idiom.Grid) {
        if (item.id == holder.layoutPosition) {
            holder.getView<TextView>(R.id.idiomTv).apply {
                this.text = item.idiom
                if (item.complete) {
                    setBackgroundResource(R.mipmap.tool_pic_answer_right)
                    if (!item.showAnim) {
                        // Set before starting, so a later rebind of the same item does not replay
                        // the pulse.
                        item.showAnim = true
                        startAnimation(rightAnim)
                    }
                } else {
                    when {
                        // A blank holding a placed character. A match with rightKey shows only the
                        // selected background, not the right one, and a mismatch shows the wrong
                        // one.
                        item.space && !TextUtils.isEmpty(item.idiom) -> {
                            if (TextUtils.equals(item.idiom, item.rightKey)) {
                                setBackgroundResource(R.mipmap.tool_pic_answer_selected)
                            } else {
                                setBackgroundResource(R.mipmap.tool_pic_answer_wrong)
                                if (item.select) {
                                    // Plays on every bind while select stays true, not just once.
                                    startAnimation(wrongAnim)
                                }
                            }
                        }
                        item.space && item.select -> {
                            setBackgroundResource(R.mipmap.tool_pic_answer_selected)
                        }
                        else -> {
                            setBackgroundResource(R.mipmap.tool_pic_answer_regular)
                        }
                    }
                }
            }
        } else {
            holder.getView<TextView>(R.id.idiomTv).apply {
                this.text = ""
                setBackgroundResource(R.mipmap.tool_pic_answer_kong)
            }
        }
    }
}
