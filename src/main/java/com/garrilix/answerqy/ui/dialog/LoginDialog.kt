/*
 * A centered popup that offers WeChat and Alipay sign-in. onCreate binds the layout, registers on
 * EventBus and creates both helpers with this dialog as their callback. Each login button closes
 * the popup first and then starts its login. A WeChat code comes back as a LoginEvent on the bus,
 * and onBindWXEvent hands it to the WeChat helper. The outcome returns through the four
 * LoginCallback methods, where success calls refreshListener and every outcome shows a toast.
 * Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogLoginBinding
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.LoginEvent
import com.garrilix.common.event.WxRequestCodes
import unnamed.ToastUtil
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityCallbackExtra
import unnamed.WechatLoginHelper
import unnamed.AlipayLoginHelper
import unnamed.LoginCallback

@SuppressLint("ViewConstructor")
class LoginDialog(
    private val mActivity: Activity,
    private val refreshListener: () -> Unit
) : CenterPopupView(mActivity), LoginCallback, ActivityCallbackExtra {
    /**
     * Set in onCreate from the inflated popup view; if binding returns null, no click handler is
     * attached and the buttons do nothing.
     */
    private var binding: DialogLoginBinding? = null
    /**
     * Null until onCreate runs; onBindWXEvent and onWechatClick both check it.
     */
    private var wechatHelper: WechatLoginHelper? = null
    private var alipayHelper: AlipayLoginHelper? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login
    }

    /**
     * Runs on the main thread. It acts only when the helper exists, the code is non-empty and the
     * requestCode equals WX_LOGIN as a string. Null events and events for other request codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: LoginEvent?) {
        // A late event can arrive after the host activity is gone, so it is dropped then.
        if (mActivity.isDestroyed) return
        if (wechatHelper == null) return
        if (event == null) return
        if (!TextUtils.isEmpty(event.code)) {
            // The requestCode is compared as text, so the code is turned into a string. This
            // matches the WX_LOGIN.toString() passed to requestWechatLogin in onWechatClick.
            if (TextUtils.equals(event.requestCode, ("" + WxRequestCodes.WX_LOGIN))) {
                wechatHelper?.handleWxCode(event.code)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters only when registered, matching the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if a subscriber that is already registered is registered again, so the
        // check guards a repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        if (binding != null) {
            binding!!.setClick(ClickHandler())
        }
        // Both helpers get this dialog as LoginCallback, so their results come back through the
        // on...Success and on...Failed methods below.
        wechatHelper = WechatLoginHelper(mActivity, this)
        alipayHelper = AlipayLoginHelper(mActivity, this)
    }

    override fun onAlipayLoginFailed(message: String) {
        // Every callback returns early once the activity is destroyed, so no toast or refresh runs
        // for a closed screen.
        if (mActivity.isDestroyed) return
        ToastUtil.showToast("支付宝登录失败")
    }

    override fun onWechatLoginSuccess(bean: WechatBean) {
        if (mActivity.isDestroyed) return
        // The caller's refresh runs only on success and before the toast; failures leave the
        // caller untouched.
        refreshListener.invoke()
        ToastUtil.showToast("微信登录成功")
    }

    override fun onAlipayLoginSuccess() {
        if (mActivity.isDestroyed) return
        refreshListener.invoke()
        ToastUtil.showToast("支付宝登录成功")
    }

    override fun onWechatLoginFailed(message: String) {
        if (mActivity.isDestroyed) return
        ToastUtil.showToast("微信登录失败")
    }

    inner class ClickHandler {
        fun onWechatClick() {
            // The popup closes before login starts, so results arrive after the dialog is
            // dismissed; the callbacks check the activity, not the view.
            dismiss()
            if (wechatHelper != null) {
                wechatHelper?.requestWechatLogin(WxRequestCodes.WX_LOGIN.toString())
            }
        }

        fun onCloseClick() {
            dismiss()
        }

        fun onAlipayClick() {
            dismiss()
            alipayHelper?.login()
        }
    }
}
