package com.quateto.mvvm.ui.dialog

import android.annotation.SuppressLint

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ConfirmListener
import unnamed.Supplier

@SuppressLint("ViewConstructor")
class BaseConfirmDialog protected constructor() : CenterPopupView(null) {
    private var confirmCallback: Supplier<Unit>? = null
    private var title: String? = null
    private var content: String? = null

    /**
     * Shows a separate popup built by XPopup rather than this view. confirmCallback must be set
     * before the user confirms, or the !! throws.
     */
    override fun show(): BasePopupView = XPopup.Builder(context).ᄜ(title, content,
        object : ConfirmListener {
            override fun onConfirm() {
                confirmCallback!!.invoke()
            }
        }
    ).also { it.show() }
}
