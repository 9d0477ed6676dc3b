/*
 * Shows an XPopup confirm popup, built in show() from the title, content and callback given at
 * construction and drawn with the dialog_challenge_success layout. The popup that is built and
 * returned is what appears on screen, not this view.
 */
package com.quateto.mvvm.ui.dialog

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.leying.cymt.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.interfaces.OnConfirmListener

@SuppressLint("ViewConstructor")
class ToolStartChallengeSuccessDialog(
    context: FragmentActivity,
    private val title: String,
    private val content: String,
    private val confirmCallback: () -> Unit
) :
    CenterPopupView(context) {
    /**
     * A null cancel listener is passed, so only the confirm path runs caller code.
     */
    override fun show(): BasePopupView = XPopup.Builder(context).asConfirm(
        title,
        content,
        "",
        "",
        object : OnConfirmListener {
            override fun onConfirm() {
                // dismiss() runs before the caller's callback.
                dismiss()
                confirmCallback.invoke()
            }
        }, null, false, R.layout.dialog_challenge_success
    ).also { it.show() }
}
