/*
 * Draws each day of the newcomer sign-in grid in one of three styles. A day that is today and
 * unsigned gets red and "可领取". A day whose status is expired or received gets gray with a stamp
 * image. Any other day gets blue with its day number. The money text is drawn large through a size
 * span. Every branch sets visibility for the money text, both scripts and the stamp, so a reused
 * holder never keeps the previous day's state.
 */
package com.garrilix.answerqy.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ItemNewerSignInBinding
import com.garrilix.common.bean.SignInDataHomeBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 新人签到
 */
class NewerSignInAdapter :
    BaseQuickAdapter<SignInDataHomeBean.DailyGold, BaseDataBindingHolder<ItemNewerSignInBinding>>(R.layout.item_newer_sign_in) {

    /**
     * Runs when the adapter is set on a RecyclerView. It forces every position to occupy one grid
     * cell. This takes effect only if a GridLayoutManager is already installed at that moment;
     * other layout managers are left untouched.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemNewerSignInBinding>, item: SignInDataHomeBean.DailyGold) {
        val binding: ItemNewerSignInBinding? = holder.dataBinding
        binding?.apply {
            // Branch order matters here. A today item with is_signed 0 takes the red style
            // whatever its status string says. The status check is reached only for other items.
            when {
                // 今天可签到
                item.is_today == true && item.is_signed == 0 -> {
                    llRoot.setBackgroundResource(R.drawable.bg_signin_red)

                    tvDay.text = "可领取"
                    tvDay.setTextColor(Color.WHITE)

                    // The span covers the whole string from 0 to its length, so every character of
                    // the amount is drawn at 34dp. The 20sp textSize set below applies to the
                    // view, but the span sets the size of these characters.
                    val moneyText = SpannableString(item.max_money)
                    // 设置要改变的字符索引和大小
                    val startIndex = 0
                    val endIndex = moneyText.length
                    val fontSize = 34
                    // 创建AbsoluteSizeSpan
                    val sizeSpan = AbsoluteSizeSpan(fontSize, true)
                    // 应用span到指定范围
                    moneyText.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvMoney.text = moneyText

                    tvMoney.textSize = 20f
                    tvMoney.setTextColor(Color.parseColor("#FC4D1E"))
                    tvMoney.visible()
                    tvSubscript.setTextColor(context.getColor(R.color.color_FC4D1E))
                    tvSuperscript.setTextColor(context.getColor(R.color.color_FC4D1E))
                    ivOutDate.gone()
                    tvSubscript.visible()
                    tvSuperscript.visible()
                }
                // The status is compared by exact text. Any other value, including null, falls
                // through to the blue branch.
                item.status == "已失效" || item.status == "已领取" -> {  // 已过期或已领取
                    llRoot.setBackgroundResource(R.drawable.bg_signin_gray)
                    tvDay.text = "第${item.day}天"
                    tvDay.setTextColor(tvDay.context.getColor(R.color.color_999999))

                    // Picks the stamp image: the out-of-date image for "已失效", and the taken image
                    // for "已领取".
                    val signStatus = if (item.status == "已失效") {
                        R.mipmap.icon_out_of_date
                    } else {
                        R.mipmap.pic_signin_took
                    }
                    ivOutDate.setBackgroundResource(signStatus)
                    ivOutDate.visible()

                    // Only the day label and the stamp remain on a gray cell; the amount and both
                    // scripts are hidden.
                    tvMoney.gone()
                    tvSubscript.gone()
                    tvSuperscript.gone()
                }
                // 不能领取
                else -> {
                    // Covers future days, and also today once it is signed when its status is
                    // neither expired nor received.
                    llRoot.setBackgroundResource(R.drawable.bg_signin_blue)
                    tvDay.text = "第${item.day}天"
                    tvDay.setTextColor(Color.WHITE)

                    // Builds the same full-length 34dp span as the red branch. Here toString() is
                    // applied to max_money first.
                    val moneyText = SpannableString(item.max_money.toString())
                    // 设置要改变的字符索引和大小
                    val startIndex = 0
                    val endIndex = moneyText.length
                    val fontSize = 34
                    // 创建AbsoluteSizeSpan
                    val sizeSpan = AbsoluteSizeSpan(fontSize, true)
                    // 应用span到指定范围
                    moneyText.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvMoney.text = moneyText
                    tvMoney.textSize = 20f
                    tvMoney.setTextColor(tvMoney.context.getColor(R.color.color_5AAEF6))
                    tvMoney.visible()
                    tvSubscript.visible()
                    tvSuperscript.visible()
                    ivOutDate.gone()
                }
            }
            executePendingBindings()
        }
    }
}
