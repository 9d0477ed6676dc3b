/*
 * A centered withdrawal popup. Its button branches on the shared config flag
 * isIs_show_zfb_sign_in: when true it starts an Alipay sign-in through AlipayLoginHelper,
 * otherwise it asks HomeRtaWithdrawViewModel to withdraw. The helper reports back through the
 * ActivityCallbackExtra overrides. A successful bind clears the flag and calls checkAlipayState
 * again, which then requests the withdrawal. The withdrawal result marks the config as withdrawn,
 * hands the money string to successListener and dismisses, while the close button dismisses and
 * calls closeListener.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogHomeRtaWithdrawBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.answerqy.viewmodel.HomeRtaWithdrawViewModel
import com.garrilix.common.app.JlApp
import unnamed.ToastUtil
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityCallbackExtra
import unnamed.AlipayLoginHelper
import unnamed.AppConfigModel
import unnamed.Analytics
import unnamed.DensityHelper
import unnamed.XPopupBuilderFactory

/**
 * 提现弹窗
 */
@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog(
    private val mActivity: Activity,
    private val successListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity), ActivityCallbackExtra {

    companion object {
        /**
         * Each call builds and shows a new full-screen-width popup; nothing closes one shown
         * earlier.
         */
        fun show(
            mActivity: Activity,
            successListener: (String) -> Unit,
            closeListener: () -> Unit
        ): BasePopupView {
            val popup = XPopupBuilderFactory.getXPopupDef(mActivity)
                .popupWidth(DensityHelper.getScreenWidth(mActivity))
                .maxWidth(DensityHelper.getScreenHeight(mActivity))
                .asCustom(HomeRtaWithdrawDialog(mActivity, {
                    successListener.invoke(it)
                }, {
                    closeListener.invoke()
                }))
            popup.show()
            return popup
        }
    }

    /**
     * Created on first use, which is observeWithdrawResult during onCreate.
     */
    private val vmDelegate = lazy { HomeRtaWithdrawViewModel() }
    private val vm by vmDelegate

    /**
     * Set in onCreate with this dialog as its callback receiver; until then checkAlipayState's
     * safe call skips the sign-in.
     */
    private var signInHelper: AlipayLoginHelper? = null

    private var binding: DialogHomeRtaWithdrawBinding? = null

    private val controllerDelegate = lazy { ClickHandler() }
    private val controller by controllerDelegate

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_rta_withdraw
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded so unregistering is attempted only when the dialog is registered with the
        // default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        signInHelper = AlipayLoginHelper(mActivity, this)
        binding?.run {
            click = controller
            val animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            clBtn.animation = animation

            // The label follows the same flag that checkAlipayState branches on, so it tells
            // whether the click signs in first or withdraws directly.
            if(AppConfigModel.mAppConfigBean?.isIs_show_zfb_sign_in == true){
                tvBtnWithdraw.text = "立即提现至支付宝"
            }else{
                tvBtnWithdraw.text = "开心收下"
            }
        }
        // Registered here so results from any later requestWithdraw call reach the dialog.
        observeWithdrawResult()

        Analytics.getInstance().trackEvent(JlApp.mApp, "cashpopup-show")
    }

    /**
     * 支付宝绑定失败
     */
    override fun onWithdrawFailed(msg: String) {
        // Callbacks are ignored once the host activity is destroyed.
        if (mActivity.isDestroyed) {
            return
        }
        ToastUtil.showToast("支付宝绑定不成功，打款失败")

    }

    /**
     * 支付宝绑定成功回调
     */
    override fun onAlipayBound() {
        if (mActivity.isDestroyed) {
            return
        }

        /**
         * 绑定成功回调
         */
        Analytics.getInstance().trackEvent(JlApp.mApp, "cashpopup-alipay-success")
        ToastUtil.showToast("绑定支付宝成功")
        // Clearing the shared flag makes the next checkAlipayState call take the withdraw branch
        // instead of starting sign-in again.
        AppConfigModel.mAppConfigBean?.isIs_show_zfb_sign_in = false

        checkAlipayState()
    }

    /**
     * 观察提现结果
     */
    private fun observeWithdrawResult() {
        // Every emission is treated as a successful payout. A null result or null money passes an
        // empty string to successListener.
        vm.getWithdrawResult().observe(this, {
            if (mActivity.isDestroyed) {
                return@observe
            }
            /**
             * 提现成功放款
             */
            Analytics.getInstance().trackEvent(JlApp.mApp, "cashpopup-withdraw-success")

            AppConfigModel.mAppConfigBean.setRta_is_tx(true)
            successListener.invoke(
                it?.money ?: ""
            )

            dismiss()
        })
    }

    /**
     * 检查支付宝的状态
     * 如果支付宝已经绑定，走提现逻辑
     * 如果支付宝没绑定，弹窗绑定
     */
    private fun checkAlipayState() {
        if (AppConfigModel.mAppConfigBean?.isIs_show_zfb_sign_in == true) {

            // Records on JlApp that the sign-in was started from a withdrawal, before the helper
            // takes over.
            JlApp.mApp.setWithdrawTriggered(true)

            signInHelper?.startLogin()
        } else {
            vm.requestWithdraw()
        }
    }

    /**
     * 点击事件
     */
    inner class ClickHandler {

        fun onCloseClick() {
            Analytics.getInstance().trackEvent(JlApp.mApp, "cashpopup-close-click")
            // The popup is dismissed first, then closeListener runs.
            dismiss()
            closeListener.invoke()
        }

        fun onWithdrawClick() {
            /** 判断是否触发绑定支付宝 */
            if (AppConfigModel.mAppConfigBean?.isIs_show_zfb_sign_in == true) {
                Analytics.getInstance().trackEvent(JlApp.mApp, "cashpopup-ljlq-click")
            } else {
                Analytics.getInstance().trackEvent(JlApp.mApp, "cashpopup-kxsx-click")
            }

            checkAlipayState()
        }
    }
}
