/*
 * The caller sets a listener and calls show with a LiveInfoBean. initView reads that bean to label
 * each way and hide any way with no uses left. The free way asks the server and closes with 1 only
 * on success, while the video, lottery and close buttons close at once with 2, 3 and 0. showing
 * mirrors whether the dialog is up and is cleared both by finish and by any other dismissal.
 */
package com.garrilix.answerqy.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garrilix.answerqy.R
import com.garrilix.common.bean.LiveInfoBean
import com.garrilix.common.network.ResultRequest
import com.google.gson.JsonObject
import com.quateto.base.BaseDialogFragment
import unnamed.ResultCallback
import unnamed.ToastUtil

/**
 * Lives have run out: the ways left today to get more. Actions: 0 closed, 1 a free life taken
 * (the dialog asks the server for it), 2 a life by video, 3 the lottery.
 */
class AddLifeDialogFragment : BaseDialogFragment() {

    fun interface OnActionListener {
        fun onAction(type: Int)
    }

    private var listener: OnActionListener? = null
    private var info: LiveInfoBean? = null
    private var showing = false

    fun setListener(listener: OnActionListener?) {
        this.listener = listener
    }

    fun isShowing(): Boolean = showing

    fun show(manager: FragmentManager, tag: String?, info: LiveInfoBean) {
        // Once added, a further call is ignored, so the info is not replaced and the dialog is not
        // shown twice.
        if (isAdded) return
        this.info = info
        showing = true
        show(manager, tag)
    }

    override fun getLayoutId(): Int = R.layout.dialog_add_life

    override fun initView(view: View) {
        // Back and outside taps do not close it. Only the close button or an action does.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Without info, initView stops here and the buttons keep no labels or listeners.
        val info = info ?: return
        view.findViewById<TextView>(R.id.life_tips).text = "每答错一题消耗1点体力，体力会随时间恢复"
        bindWay(view.findViewById(R.id.life_free), "免费领取体力", info.free_num) { takeFreeLife() }
        bindWay(view.findViewById(R.id.life_ad), "看视频领体力", info.ad_num) { finish(2) }
        bindWay(view.findViewById(R.id.life_draw), "幸运抽奖赢体力", info.draw_num) { finish(3) }
        view.findViewById<View>(R.id.life_close).setOnClickListener { finish(0) }
    }

    private fun bindWay(button: TextView, label: String, left: Int, action: () -> Unit) {
        // For example, free_num 2 shows "免费领取体力（剩2次）", and free_num 0 hides the button.
        button.visibility = if (left > 0) View.VISIBLE else View.GONE
        button.text = "$label（剩${left}次）"
        button.setOnClickListener { action() }
    }

    private fun takeFreeLife() {
        ResultRequest.post("classic/life/add", mapOf("way" to "free"), JsonObject::class.java,
            object : ResultCallback<JsonObject> {
                override fun onSuccess(data: JsonObject, code: Int) {
                    ToastUtil.showToast("体力+1")
                    finish(1)
                }

                override fun onError(message: String, code: Int) {
                    // On error the dialog stays open, so the player can try again or pick another
                    // way.
                    ToastUtil.showToast(message)
                }
            })
    }

    private fun finish(type: Int) {
        showing = false
        // Closing after the state is saved does not throw. The listener runs after the dismissal
        // has started.
        dismissAllowingStateLoss()
        listener?.onAction(type)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also covers dismissals that do not go through finish.
        showing = false
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddLifeDialogFragment = AddLifeDialogFragment()
    }
}
