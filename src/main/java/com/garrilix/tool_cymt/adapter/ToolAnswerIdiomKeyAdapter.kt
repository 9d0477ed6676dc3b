package com.garrilix.tool_cymt.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ToolAnswerKeyBean
import com.garrilix.tool_cymt.R

class ToolAnswerIdiomKeyAdapter :
    BaseQuickAdapter<ToolAnswerKeyBean, BaseViewHolder>(R.layout.tool_item_answer_idiom_key) {

    override fun convert(holder: BaseViewHolder, item: ToolAnswerKeyBean) {
        holder.setText(R.id.idiomKeyTv, item.answer_str)
        // A completed key is disabled and hidden. Otherwise it is enabled and its visibility
        // follows hide, as a recycled row may have shown a completed key.
        if (item.complete) {
            holder.itemView.isEnabled = false
            holder.setVisible(R.id.idiomKeyTv, false)
        } else {
            holder.itemView.isEnabled = true
            holder.setVisible(R.id.idiomKeyTv, !item.hide)
        }
    }
}
