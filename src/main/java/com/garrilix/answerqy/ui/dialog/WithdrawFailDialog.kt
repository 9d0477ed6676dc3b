/*
 * Shows a centered popup explaining that a payout failed because no payment account is bound. A
 * payType of 2 selects the Alipay texts and icon, and every other value selects the WeChat ones.
 * Both buttons dismiss the popup before calling the caller's callback; the bind button also hands
 * payType back.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogWithdrawFailBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.BottomADParam

@SuppressLint("ViewConstructor")
class WithdrawFailDialog(
    activity: Activity,
    extra: String?,
    private val payType: Int,
    private val bindListener: (payType: Int) -> Unit,
    private val closeListener: () -> Unit,
) :
    BaseCenterPopup(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_fail
    }

    private var binding: DialogWithdrawFailBinding? = null

    override fun initView() {
        super.initView()
        // Binding must come first, because the ad container and the text updates below read from
        // it.
        binding=DataBindingUtil.bind<DialogWithdrawFailBinding>(getPopupImplView())

        showBottomAd(
            binding?.adContainer, BottomADParam(
                isAbove = true,
                adScene = "签到打款失败弹窗底部",
                pageTag = ""
            )
        )

        binding?.let {
            it.clickListener = WithdrawClickListener()
            // Only the value 2 picks the Alipay branch; for example, a payType of 1 falls through
            // to the WeChat texts.
            it.tvTip.text = if (payType == 2) "你的账号当前还未绑定支付宝，绑定成功后方可提现~" else "你的账号当前还未绑定微信，绑定成功后方可提现~"
            it.tvTitle.text = if (payType == 2) "支付宝打款失败" else "微信打款失败"
            val drawableRes = if (payType == 2) R.mipmap.icon_zhifubao_156 else R.mipmap.icon_weixin_156
            // The payment icon is drawn above the title text as its top compound drawable.
            it.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
        }
    }

    inner class WithdrawClickListener {
        fun onCloseClick() {
            dismiss()
            closeListener.invoke()
        }

        /**
         * The same payType is passed back so the caller can open the matching account-binding
         * flow.
         */
        fun onBindClick() {
            dismiss()
            bindListener.invoke(payType)
        }
    }
}
