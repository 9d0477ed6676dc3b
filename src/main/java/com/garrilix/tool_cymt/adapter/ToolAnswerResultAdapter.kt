/*
 * Shows one idiom in a result list: its characters followed by the pinyin in 【】 brackets, its
 * meaning below, and a star selected only when is_collection equals 1.
 */
package com.garrilix.tool_cymt.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ToolQuestionBean
import com.garrilix.tool_cymt.R

class ToolAnswerResultAdapter :
    BaseQuickAdapter<ToolQuestionBean.Questions.Idiom, BaseViewHolder>(R.layout.tool_item_answer_idiom_result) {

    override fun convert(holder: BaseViewHolder, item: ToolQuestionBean.Questions.Idiom) {
        // Joins chars in order with no separator, so an empty list gives just the bracketed
        // pinyin.
        var chars = ""
        item.chars.forEach {
            chars += it
        }
        holder.getView<TextView>(R.id.idiomTv).text = "$chars【${item.pinyin}】"
        holder.getView<TextView>(R.id.idiomDesTv).text = item.shiyi
        holder.getView<ImageView>(R.id.starIdiomIv).isSelected = item.is_collection == 1
    }
}
