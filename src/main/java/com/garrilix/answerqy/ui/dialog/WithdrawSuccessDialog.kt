package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.answerqy.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A paid-out withdrawal: the money and where it went (coinsFlag 1 to WeChat, 0 into coins);
 * type 3 is an upgrade's payout. The button closes it with true.
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog(
    mContext: Context,
    private val money: String,
    private val type: Int,
    private val coinsFlag: Int,
    private val listener: (Boolean) -> Unit
) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_home_card

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.dialog_title).text = if (type == 3) "升级奖励提现成功" else "提现成功"
        findViewById<TextView>(R.id.dialog_extra).apply {
            text = "${money}元"
            visibility = VISIBLE
        }
        findViewById<TextView>(R.id.dialog_content).text =
            if (coinsFlag == 1) "已到账微信零钱，请注意查收" else "已折算为金币存入账户"
        findViewById<TextView>(R.id.dialog_confirm).apply {
            text = "我知道了"
            setOnClickListener {
                dismiss()
                listener(true)
            }
        }
    }
}
