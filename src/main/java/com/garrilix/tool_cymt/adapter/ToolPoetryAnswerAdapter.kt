/*
 * Shows one answer string in a bound TextView. A non-empty string gets the answer tile, and an
 * empty string gets a transparent background.
 */
package com.garrilix.tool_cymt.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.ItemPoetryAnswerBinding

class ToolPoetryAnswerAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemPoetryAnswerBinding>>(
    R.layout.item_poetry_answer
) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPoetryAnswerBinding>,
        item: String
    ) {
        holder.dataBinding?.answer = item
        // Set on every bind, so a recycled view that held an answer loses its tile when it is
        // rebound to an empty string.
        holder.dataBinding?.tvAnswer?.setBackgroundResource(if (!TextUtils.isEmpty(item)) R.mipmap.bg_poetry_answer else R.color.transparent)
        holder.dataBinding?.executePendingBindings()
    }
}
