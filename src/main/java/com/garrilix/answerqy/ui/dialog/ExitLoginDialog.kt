/*
 * A centered confirmation popup for exiting the logged-in state, opened through the companion's
 * show(), which closes any earlier popup it still shows and stores the new one in currentPopup.
 * Pressing exit runs exitListener only when LoginChecker.check() passes and then dismisses.
 * onDismiss clears the stored reference.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogExitLoginBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DensityHelper
import unnamed.LoginChecker
import unnamed.XPopupBuilderFactory

@SuppressLint("ViewConstructor")
class ExitLoginDialog(
    mContext: Context,
    private val exitListener : () -> Unit
) : CenterPopupView(mContext) {

    private var binding: DialogExitLoginBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exit_login
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.click = ClickHandler()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Identity check: only the popup currently stored clears the reference, so dismissing an
        // older instance leaves a newer one tracked.
        if (currentPopup === this) currentPopup = null
    }

    inner class ClickHandler {

        fun onCancelClick() {
            dismiss()
        }

        fun onExitClick() {
            // When the check fails, the dialog stays open and the listener is not called.
            if (!LoginChecker.check()) return
            exitListener.invoke()
            dismiss()
        }
    }

    companion object {

        /**
         * Holds the popup shown by show() until it is dismissed, so the next call can close it.
         */
        private var currentPopup: BasePopupView? = null

        @JvmStatic
        fun show(mContext: Context, exitListener: () -> Unit): BasePopupView {
            // A still-visible popup from an earlier show() is dismissed before the new one is
            // built.
            currentPopup?.run {
                if (isShow()) {
                    currentPopup?.dismiss()
                }
            }
            val popup = XPopupBuilderFactory.getXPopupDef(mContext)
                .popupWidth(DensityHelper.getScreenWidth(mContext))
                .maxWidth(DensityHelper.getScreenHeight(mContext))
                .asCustom(ExitLoginDialog(mContext) {
                    exitListener.invoke()
                })
            popup.show()
            currentPopup = popup
            return currentPopup!!
        }

    }

}
