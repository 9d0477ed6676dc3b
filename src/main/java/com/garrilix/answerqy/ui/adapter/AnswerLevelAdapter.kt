/*
 * Binds one level tile per IdiomLevel, taking text, colour and background from gkStatus and from
 * whether the level has a withdrawal message. A non-empty withdraMsg shows txDesTv with an
 * animation loaded from resources. For status 0 it also swaps passNumTv for the alternative
 * passNumHbTv label, and every other status hides passNumHbTv. Each branch sets the visibility of
 * both number views explicitly, because a recycled holder keeps whatever the previous item left
 * behind.
 */
package com.garrilix.answerqy.ui.adapter

import android.graphics.Color
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.IdiomCGInfoBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class AnswerLevelAdapter : BaseQuickAdapter<IdiomCGInfoBean.IdiomLevel, BaseViewHolder>
    (R.layout.item_answer_idiom_level) {

    override fun convert(holder: BaseViewHolder, item: IdiomCGInfoBean.IdiomLevel) {
        val passNumTv = holder.getView<TextView>(R.id.passNumTv)
        val passNumHbTv = holder.getView<TextView>(R.id.passNumHbTv)
        val txDesTv = holder.getView<TextView>(R.id.txDesTv)
        //处理提现描述
        if (item.withdraMsg.isNullOrEmpty()){
            // Clearing the text and the animation matters when the holder is recycled from a level
            // that had a message and a running animation.
            txDesTv.text = ""
            txDesTv.gone()
            txDesTv.clearAnimation()
        }else{
            txDesTv.text = item.withdraMsg
            txDesTv.visible()
            val animation = AnimationUtils.loadAnimation(txDesTv.context, R.anim.anim_anwer_level_tx)
            txDesTv.animation = animation
        }
        // For example, gkNum 5 with status 0 and no message shows 5, a line break and 关 on the
        // normal background; with a message it shows 5关 in passNumHbTv instead.
        when(item.gkStatus){
            0->{
                //是否是提现关卡
                if (item.withdraMsg.isNullOrEmpty()){
                    //未达到，普通默认
                    passNumTv.setTextColor(Color.parseColor("#6E3C28"))
                    passNumTv.text = "${item.gkNum}\n关"
                    passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
                    passNumHbTv.gone()
                    passNumTv.visible()
                }else{
                    passNumTv.gone()
                    passNumHbTv.visible()
                    passNumHbTv.text = "${item.gkNum}关"
                }

            }
            1->{
                //已通过
                passNumTv.visible()
                passNumHbTv.gone()
                // The eight-digit colour carries alpha 80 hex, so passed levels use the same RGB
                // as the other normal tiles at about half opacity.
                passNumTv.setTextColor(Color.parseColor("#806E3C28"))
                passNumTv.text = "${item.gkNum}\n关"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            2->{
                //正在进行
                passNumTv.visible()
                passNumHbTv.gone()
                passNumTv.setTextColor(Color.parseColor("#FFFFFF"))
                // The current level shows fixed text on the selected background instead of its
                // number.
                passNumTv.text = "当前\n题"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_selected)
            }
            3->{
                //未开放
                passNumTv.visible()
                passNumHbTv.gone()
                passNumTv.setTextColor(Color.parseColor("#6E3C28"))
                // Status 3 hides the level number completely and shows an ellipsis.
                passNumTv.text = "……"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            else->{
                //其他——未开放
                passNumTv.visible()
                passNumHbTv.gone()
                passNumTv.setTextColor(Color.parseColor("#6E3C28"))
                // Unknown statuses still show the number, followed by 题 instead of 关.
                passNumTv.text = "${item.gkNum}\n题"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
        }
    }
}
