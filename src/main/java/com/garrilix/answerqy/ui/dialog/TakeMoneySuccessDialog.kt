/*
 * A centre popup on the shared home card layout, filled in code with the upgrade title, the
 * amount, a text line and two buttons. Either button dismisses it and then hands the choice to the
 * listener.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.answerqy.R
import com.lxj.xpopup.core.CenterPopupView

/** An upgrade's cash: take it out now (true) or give it up (false). */
@SuppressLint("ViewConstructor")
class TakeMoneySuccessDialog(
    mContext: Context,
    private val money: String,
    private val listener: (Boolean) -> Unit
) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_home_card

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.dialog_title).text = "升级成功"
        findViewById<TextView>(R.id.dialog_extra).apply {
            text = "${money}元"
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.dialog_content).text = "升级奖励现金，可立即提现到微信"
        findViewById<TextView>(R.id.dialog_confirm).apply {
            text = "立即提现"
            setOnClickListener { close(true) }
        }
        findViewById<TextView>(R.id.dialog_cancel).apply {
            text = "放弃奖励"
            visibility = View.VISIBLE
            setOnClickListener { close(false) }
        }
    }

    private fun close(take: Boolean) {
        // Dismissing first means a listener that opens another popup does so after this one has
        // started closing.
        dismiss()
        listener(take)
    }
}
