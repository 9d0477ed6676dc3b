/*
 * Shows a centred result popup whose layout is bound with data binding and given a click handler
 * plus a passed flag taken from rePassMode. The exit button dismisses the popup and then calls
 * exitListener; the re-pass or next button calls rePassOrNextListener only while LoginChecker
 * reports a login.
 */
package com.garrilix.tool_cymt.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.DialogPoetryResultBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.LoginChecker

@SuppressLint("ViewConstructor")
class ToolPoetryResultDialog(
    mContext: Context,
    private val rePassMode: Boolean,
    private val exitListener: () -> Unit,
    private val rePassOrNextListener: () -> Unit
) : CenterPopupView(mContext) {
    /**
     * Null until onCreate binds the inflated popup view.
     */
    private var binding: DialogPoetryResultBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_poetry_result
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            clickHandler = PoetryResultHandler()
            passed = rePassMode
        }
    }

    inner class PoetryResultHandler {

        fun onExitClick() {
            dismiss()
            exitListener.invoke()
        }

        fun onRePassClick(view: View) {
            if (!LoginChecker.isLoggedIn()) return
            rePassOrNextListener.invoke()
        }
    }
}
