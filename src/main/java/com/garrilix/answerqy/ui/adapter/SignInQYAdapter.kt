/*
 * Draws one day of the sign-in strip by looking up its views by id and styling them. There are
 * three cases: selected and signed, today, or any other day. Each leaf of the decision sets the
 * day label's colour, background and gravity, the money background, the energy icon and the
 * stamp's visibility. A recycled holder therefore never keeps the previous day's look.
 */
package com.garrilix.answerqy.ui.adapter

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.AnswerSignInBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class SignInQYAdapter : BaseQuickAdapter<AnswerSignInBean.Result.Daily_gold, BaseViewHolder>(R.layout.item_answer_qy_sign_in) {

    override fun convert(holder: BaseViewHolder, item: AnswerSignInBean.Result.Daily_gold) {
        val tvDay = holder.getView<TextView>(R.id.tv_day)
        val tvMoney = holder.getView<TextView>(R.id.tv_money)
        val ivSignStatus = holder.getView<ImageView>(R.id.iv_sign_success)
        val ivRedPocket = holder.getView<ImageView>(R.id.iv_red_pocket)
        tvDay.text = if (item.is_today == true) "今天" else "第${item.day}天"
        // If money_title is null, the Kotlin string template renders the literal text "null".
        tvMoney.text = "${item.money_title}"
        // Only signed days (is_signed 1) are enabled. A disabled itemView does not fire click
        // listeners, so unsigned days ignore taps.
        holder.itemView.isEnabled = item.is_signed == 1


        // Checked first, so a selected, signed day takes this style even when it is today.
        if (item.select == true && item.is_signed == 1) {
            // Today uses the plain day background and energy icon; an earlier signed day uses the
            // red variants.
            if (item.is_today == true) {
                tvDay.setTextColor(tvDay.context.getColor(R.color.white))
                tvDay.setBackgroundResource(R.mipmap.bg_sign_in_day)
                tvDay.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                tvMoney.setBackgroundResource(R.mipmap.bg_item_signing)
                ivRedPocket.setImageResource(R.mipmap.home_energy)
                ivSignStatus.gone()
            } else {
                tvDay.setTextColor(tvDay.context.getColor(R.color.white))
                tvDay.setBackgroundResource(R.mipmap.bg_sign_in_day_red)
                tvDay.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                tvMoney.setBackgroundResource(R.mipmap.bg_item_signing_bu)
                ivRedPocket.setImageResource(R.mipmap.img_energy_red)
                ivSignStatus.gone()
            }
        } else if (item.is_today == true) {
            if (item.select == true) {
                tvDay.setTextColor(tvDay.context.getColor(R.color.white))
                tvDay.setBackgroundResource(R.mipmap.bg_sign_in_day)
                tvDay.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            } else {
                tvDay.setTextColor(tvDay.context.getColor(R.color.color_896433))
                // Resource 0 clears any background left by a previous binding of this holder.
                tvDay.setBackgroundResource(0)
                tvDay.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }

            if (item.is_signed == 1) {
                tvMoney.setBackgroundResource(R.mipmap.bg_item_signing_none)
                ivRedPocket.setImageResource(R.mipmap.home_energy)
                ivSignStatus.gone()
            } else {
                ivSignStatus.visible()
                tvMoney.setBackgroundResource(R.mipmap.bg_item_unsigned_in)
                ivRedPocket.setImageResource(R.mipmap.img_energy_gray)

                // For today's unsigned cell, status "未领取" shows the pic_sign_yiguoqi stamp, and
                // any other status shows pic_sign_yilingqu.
                if ("未领取" == item.status)  // 未领取
                    ivSignStatus.setImageResource(R.mipmap.pic_sign_yiguoqi)
                else  // 已领取
                    ivSignStatus.setImageResource(R.mipmap.pic_sign_yilingqu)
            }
        } else {
            // Remaining days, neither today nor selected-and-signed, get the unhighlighted label
            // style.
            tvDay.setTextColor(tvDay.context.getColor(R.color.color_896433))
            tvDay.setBackgroundResource(0)
            tvDay.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            if (item.is_signed == 1) {
                tvMoney.setBackgroundResource(R.mipmap.bg_item_signing_bu_none)
                ivRedPocket.setImageResource(R.mipmap.img_energy_red)
                ivSignStatus.gone()
            } else {
                tvMoney.setBackgroundResource(R.mipmap.bg_item_unsigned_in)

                if ("未领取" == item.status) { // 未领取
                    // 已过去的天数显示为过期
                    if ((item.day ?: 0) < (item.today ?: 0)) {
                        ivSignStatus.visible()

                        ivRedPocket.setImageResource(R.mipmap.img_energy_gray)
                        ivSignStatus.setImageResource(R.mipmap.pic_sign_yiguoqi)
                    } else {
                        ivRedPocket.setImageResource(R.mipmap.home_energy)
                        ivSignStatus.gone()
                    }
                } else {  // 已领取
                    // Any status other than "未领取" takes this branch and shows the received stamp
                    // over a gray icon.
                    ivSignStatus.visible()

                    ivRedPocket.setImageResource(R.mipmap.img_energy_gray)
                    ivSignStatus.setImageResource(R.mipmap.pic_sign_yilingqu)
                }
            }
        }
    }
}
