/*
 * Draws one blank of a guess-the-poetry puzzle, choosing its text and background by the item's
 * flags in a fixed priority. The order is: revealed or complete, then a wrong entry, then the
 * blank now being filled, then an empty blank. A single shake animation is built in init and
 * shared by all rows.
 */
package com.garrilix.tool_cymt.adapter

import android.text.TextUtils
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolGuessPoetryBean
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.ItemPoetryQuestionBinding

class ToolPoetryQuestionAdapter :
    BaseQuickAdapter<ToolGuessPoetryBean.Result.Idiom, BaseDataBindingHolder<ItemPoetryQuestionBinding>>(
        R.layout.item_poetry_question
    ) {

    private var errorAnim: TranslateAnimation? = null

    init {
        if (errorAnim == null) {
            errorAnim = TranslateAnimation(0f, 10f, 0f, 0f)
            errorAnim?.interpolator = CycleInterpolator(2f)
            errorAnim?.repeatCount = 1
            errorAnim?.duration = 300L
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemPoetryQuestionBinding>,
        item: ToolGuessPoetryBean.Result.Idiom
    ) {
        holder.dataBinding?.tvQuestion?.apply {
            // The flags are nullable Booleans, so a null flag counts as false in each == true
            // test.
            if (item.view == true || item.isComplete == true) {
                text = item.text
                setBackgroundResource(R.mipmap.bg_poetry_right)
            } else {
                if (!TextUtils.isEmpty(item.errorText)) {
                    text = item.errorText
                    setBackgroundResource(R.mipmap.bg_poetry_wrong)
                    // Shakes on every bind while the wrong blank is still the one being filled.
                    if (item.isFilling == true) {
                        startAnimation(errorAnim)
                    }
                } else {
                    // With no wrong text, only the background separates the active blank from an
                    // idle one. Both clear any text left by a recycled row.
                    if (item.isFilling == true) {
                        text = ""
                        setBackgroundResource(R.mipmap.bg_poetry_fill)
                    } else {
                        text = ""
                        setBackgroundResource(R.mipmap.bg_poetry_empty)
                    }
                }
            }
        }
        holder.dataBinding?.executePendingBindings()
    }
}
