/*
 * Binds the answer key buttons. Each key shows its answer_str, is hidden when complete or marked
 * isHide, and takes its enabled state from isKeyEnable. Two one-shot bean flags add side effects
 * during binding: isAutoClick clicks the key and is then cleared, and isShowGuide is cleared
 * before it posts showAnswerTipsGuide, so a rebind does not repeat either. The guide highlights
 * the key's text view; when its component reports dismissal, the guide closes, stores
 * KEY_ANSWER_GUIDE_2 and clicks the key.
 */
package com.garrilix.answerqy.ui.adapter

import android.app.Activity
import android.widget.TextView
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.guide.ComponentAnswerTips
import com.garrilix.common.bean.AnswerKeyBean
import unnamed.DensityHelper
import unnamed.KeyValueStore

class AnswerIdiomKeyAdapter : BaseQuickAdapter<AnswerKeyBean, BaseViewHolder>(R.layout.model_item_answer_idiom_key) {

    override fun convert(holder: BaseViewHolder, item: AnswerKeyBean) {
        holder.setText(R.id.idiomKeyTv,item.answer_str)
        if (item.isComplete){
            holder.itemView.isEnabled = false
            holder.setVisible(R.id.idiomKeyTv,false)
        }else{
            holder.setVisible(R.id.idiomKeyTv,!item.isHide)
        }
        holder.itemView.isEnabled = item.isKeyEnable
        holder.setEnabled(R.id.idiomKeyTv, item.isKeyEnable)
        if (item.isAutoClick){
            holder.itemView.performClick()
            item.isAutoClick = false
        }

        if (item.isShowGuide) {
            item.isShowGuide = false
            // Posting shows the guide after the current bind pass instead of from inside convert.
            holder.itemView.post {
                showAnswerTipsGuide(holder)
            }
        }
    }

    fun showAnswerTipsGuide( holder: BaseViewHolder) {

        val answerTipsComp = ComponentAnswerTips()

        val builder = GuideBuilder()
        builder.setTargetView(holder?.itemView?.findViewById<TextView>(R.id.idiomKeyTv))
        builder.setAlpha(180)
        // With auto-dismiss off, the guide closes through the setOnDismiss callback on
        // answerTipsComp.
        builder.setAutoDismiss(false)
        builder.setHighTargetCorner(DensityHelper.dpToPx(10f))
        builder.addComponent(answerTipsComp)
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(false)
        guide.show(holder.itemView.context as Activity)
        answerTipsComp.setOnDismiss {
            guide.dismiss()
            KeyValueStore.store.putBoolean("KEY_ANSWER_GUIDE_2", true)
            holder.itemView.performClick()
        }
    }
}
