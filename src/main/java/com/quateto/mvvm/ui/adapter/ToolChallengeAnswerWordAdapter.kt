/*
 * Binds each ChallengeAnswerWordList entry to a tvAnswer button that shows its word. enterNow
 * chooses the selected or the normal background and text colour. enterRight then replaces the
 * background with btn_challenge_null and keeps the colour already set.
 */
package com.quateto.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ChallengeAnswerWordList
import com.leying.cymt.R

class ToolChallengeAnswerWordAdapter :
    BaseQuickAdapter<ChallengeAnswerWordList, BaseViewHolder>(R.layout.item_challenge_answer_word) {

    override fun convert(holder: BaseViewHolder, item: ChallengeAnswerWordList) {
        holder.setText(R.id.tvAnswer, item.word)

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // last item's style.
        if (item.enterNow){
            holder.setBackgroundResource(R.id.tvAnswer, R.drawable.btn_challenge_selected)
            holder.setTextColor(R.id.tvAnswer, context.getColor(R.color.color_895c44))
            holder.setBackgroundResource(R.id.tvAnswer, R.drawable.btn_challenge_selected)
            holder.setTextColor(R.id.tvAnswer, holder.itemView.context.getColor(R.color.color_895c44))
        }else{
            holder.setBackgroundResource(R.id.tvAnswer, R.drawable.btn_challenge_normal)
            holder.setTextColor(R.id.tvAnswer, context.getColor(R.color.color_3d6460))
            holder.setBackgroundResource(R.id.tvAnswer, R.drawable.btn_challenge_normal)
            holder.setTextColor(R.id.tvAnswer, holder.itemView.context.getColor(R.color.color_3d6460))
        }

        // This check runs after the enterNow branch, so it overrides either background. For
        // example, enterNow=true and enterRight=true give btn_challenge_null with color_895c44
        // text.
        if (item.enterRight){
            holder.setBackgroundResource(R.id.tvAnswer, R.drawable.btn_challenge_null)
        }

    }
}
