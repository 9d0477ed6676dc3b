package com.quateto.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.interfaces.OnConfirmListener

@SuppressLint("ViewConstructor")
class BaseConfirmDialog(
    context: Context,
    title: String?,
    content: String?,
    confirmCallback: () -> Unit
) : CenterPopupView(context) {
    private var confirmCallback: (() -> Unit)? = confirmCallback
    private var title: String? = title
    private var content: String? = content

    /**
     * Shows a separate popup built by XPopup rather than this view, with the title, content and
     * confirm callback that the dialog was made with.
     */
    override fun show(): BasePopupView = XPopup.Builder(context).asConfirm(title, content,
        object : OnConfirmListener {
            override fun onConfirm() {
                confirmCallback!!.invoke()
            }
        }
    ).also { it.show() }
}
