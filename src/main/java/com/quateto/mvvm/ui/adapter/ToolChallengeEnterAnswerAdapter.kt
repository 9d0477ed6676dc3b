/*
 * Binds each ChallengeEnterAnswerList entry to a row whose tvEnterAnswer always shows the word.
 * The flags choose one of three looks: answered right, answered wrong, or neither. The chosen look
 * sets the text colour, the clAnswer background, and whether ivAnswer is shown with an icon loaded
 * through ImageLoader.
 */
package com.quateto.mvvm.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ChallengeEnterAnswerList
import com.leying.cymt.R
import unnamed.ImageLoader

class ToolChallengeEnterAnswerAdapter :
    BaseQuickAdapter<ChallengeEnterAnswerList, BaseViewHolder>(R.layout.item_challenge_enter_answer) {

    override fun convert(holder: BaseViewHolder, item: ChallengeEnterAnswerList) {
        holder.setText(R.id.tvEnterAnswer, item.word)

        // answerRight is checked first, so an item with both answerRight and answerWrong true is
        // drawn as right.
        if (item.answerRight){
            // The icon is shown for right and wrong answers alike: a tick or a cross, with the
            // background drawable to match.
            holder.setVisible(R.id.ivAnswer,true)
            holder.setTextColor(R.id.tvEnterAnswer, context.getColor(R.color.color_fdf1d2))
            holder.setTextColor(R.id.tvEnterAnswer, holder.itemView.context.getColor( R.color.color_fdf1d2))
            ImageLoader.load(context,R.mipmap.icon_correct,holder.getView<ImageView>(R.id.ivAnswer))
            holder.setBackgroundResource(R.id.clAnswer, R.drawable.bg_challenge_question_right)
        }else if (item.answerWrong){
            holder.setVisible(R.id.ivAnswer,true)
            holder.setTextColor(R.id.tvEnterAnswer, context.getColor(R.color.color_fdf1d2))
            holder.setTextColor(R.id.tvEnterAnswer, holder.itemView.context.getColor( R.color.color_fdf1d2))
            ImageLoader.load(context,R.mipmap.icon_wrong,holder.getView<ImageView>(R.id.ivAnswer))
            holder.setBackgroundResource(R.id.clAnswer, R.drawable.bg_challenge_question_wrong)
        }else{
            // With neither flag set, the icon is hidden, and the colour and background are set
            // again, so a recycled row drops any earlier right or wrong styling.
            holder.setVisible(R.id.ivAnswer,false)
            holder.setTextColor(R.id.tvEnterAnswer, context.getColor(R.color.color_3c7c81))
            holder.setBackgroundResource(R.id.clAnswer, R.drawable.bg_challenge_question_normal)
            holder.setTextColor(R.id.tvEnterAnswer, holder.itemView.context.getColor(R.color.color_3c7c81))
            holder.setBackgroundResource(R.id.clAnswer, R.drawable.bg_challenge_question_normal)
        }

    }

}
