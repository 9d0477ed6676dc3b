/*
 * Shows the login screen, which offers Alipay and WeChat login through helper objects that report
 * back through the LoginCallback methods, plus a skip button, and routes to the answer home screen
 * after success. Results can arrive while the activity is not in the foreground, so loginPending
 * and withdrawPending record a finished login or payout and onResume performs the deferred
 * navigation. WeChat codes come back as EventBus LoginEvent messages and are forwarded to the
 * WeChat helper; registration happens in initView and is undone in onDestroy. When agreement is
 * required, both login buttons stay blocked until the protocol checkbox is ticked.
 */
package com.garrilix.answerqy.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.library_mvvm.base.BaseDbActivity
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ActivityLoginBinding
import com.garrilix.answerqy.viewmodel.LoginViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.LoginEvent
import com.garrilix.common.event.WxRequestCodes
import unnamed.ToastUtil
import com.garrilix.common.web.WebViewActivity
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityCallbackExtra
import unnamed.Analytics
import unnamed.WechatLoginHelper
import unnamed.AlipayLoginHelper
import unnamed.AppConfigModel
import unnamed.KeyValueStore
import unnamed.LoginCallback
import unnamed.RouteNavigator
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils
import unnamed.ViewClickBinder

/**
 * 登录页面
 */
@Route(path = "/b_answer_qy/LoginActivity")
class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(), LoginCallback,
    ActivityCallbackExtra {

    /**
     * True between onResume and onPause or onStop. Callbacks navigate at once only while this is
     * set; otherwise they leave a pending flag for onResume.
     */
    private var resumed = false
    /**
     * Set when a login succeeds. It is cleared once navigation happens, and reset by each login
     * click or login failure.
     */
    private var loginPending = false
    /**
     * Set by the withdrawResult observer whether or not a payout came back, so even a null result
     * still ends in navigation home.
     */
    private var withdrawPending = false
    private var wechatHelper: WechatLoginHelper? = null
    private var alipayHelper: AlipayLoginHelper? = null
    /**
     * Mirrors cbProtocol, and is consulted only when JlApp reports that agreement is required.
     */
    private var protocolChecked = false

    override fun createObserver() {
        // Receives the payout requested in onAlipayLoginSuccess for RTA targets.
        mViewModel.withdrawResult.observe(this) {
            if (isDestroyed) return@observe
            // A non-null result sets isRta_is_tx in the shared config, so a later Alipay success
            // skips the withdraw branch. A null money field is shown as 0.00.
            if (it != null) {
                Analytics.getInstance().trackEvent(JlApp.mApp, "loginpage-withdraw-success")
                AppConfigModel.mAppConfigBean.isRta_is_tx = true
                ToastUtil.showToast("支付宝成功打款${it.money ?: "0.00"}元")
            }
            // This is set before the resumed check, so if the screen is in the background,
            // onResume still navigates home.
            withdrawPending = true
            if (resumed) {
                navigateToHome()
                withdrawPending = false
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        withdrawPending = false
        loginPending = false

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        setStatusBarPadding()
        initClickListeners()
        initUserMoney()
        
        // Until the helpers exist, onBindWXEvent ignores incoming events because wechatHelper is
        // null.
        wechatHelper = WechatLoginHelper(this, this)
        alipayHelper = AlipayLoginHelper(this, this)
    }

    override fun layoutId(): Int = R.layout.activity_login

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(message: LoginEvent?) {
        // Drops events that arrive after destruction, before the helper exists, or without a code.
        if (isDestroyed || wechatHelper == null || message == null || TextUtils.isEmpty(message.code)) {
            return
        }
        // Only events tagged with the WX_LOGIN request code are handled; requestWechatLogin below
        // sends the same string form.
        if (TextUtils.equals(message.requestCode, "${WxRequestCodes.WX_LOGIN}")) {
            wechatHelper?.handleWxCode(message.code)
        }
    }

    override fun onDestroy() {
        // Clears the in-login flag set by onResume and the login clicks, however the screen
        // closes.
        JlApp.mApp.setInLoginFlow(false)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        // loginPending is checked first. If both flags are set, only loginPending is cleared,
        // withdrawPending stays true, and navigation runs once.
        if (loginPending) {
            loginPending = false
            navigateToHome()
        } else if (withdrawPending) {
            withdrawPending = false
            navigateToHome()
        }

        // Each resume records the visit, re-enters the login flow and logs a page view.
        KeyValueStore.put("KEY_IS_JUMP_LOGIN_PAGE", true)
        JlApp.mApp.setInLoginFlow(true)
        Analytics.getInstance().trackEvent(JlApp.mApp, "loginpage-show")
        // Reveal the WeChat login group after a delay when it is hidden
        if (mDatabind.gpWechatLogin.visibility == View.GONE) {
            // Each resume while the group is still GONE posts another reveal, 3000 ms later.
            mDatabind.root.postDelayed({ mDatabind.gpWechatLogin.visible() }, 3000)
        }
    }

    override fun onStop() {
        super.onStop()
        // Also clears resumed here, so a stopped screen defers navigation just like a paused one.
        resumed = false
    }

    override fun onAlipayLoginFailed(msg: String) {
        if (isDestroyed) return
        // Clearing the pending flag keeps a later resume from navigating after a failed attempt.
        loginPending = false
        JlApp.mApp.setInLoginFlow(false)
        ToastUtil.showToast("支付宝登录失败")
    }

    override fun onWechatLoginSuccess(data: WechatBean) {
        if (isDestroyed) return
        ToastUtil.showToast("微信登录成功")
        Analytics.getInstance().trackEvent(JlApp.mApp, "loginpage-wechat-success")
        // Set first so that onResume navigates if the screen is not resumed; it is cleared right
        // after an immediate navigation.
        loginPending = true
        if (resumed) {
            navigateToHome()
            loginPending = false
        }
    }

    override fun onAlipayLoginSuccess() {
        if (isDestroyed) return
        AppConfigModel.mAppConfigBean.setIs_show_zfb_sign_in(false)
        ToastUtil.showToast("支付宝登录成功")
        val isRtaTarget = AppConfigModel.mAppConfigBean.isIs_rta_target
        // An RTA target that has not yet had a withdrawal requests its payout and skips direct
        // navigation here, so navigation is left to the withdrawResult observer.
        if (isRtaTarget && !AppConfigModel.mAppConfigBean.isRta_is_tx) {
            withdrawPending = false
            // Navigation here waits for withdrawResult, whose observer sets or consumes
            // withdrawPending.
            mViewModel.requestRtaWithdraw()
            Analytics.getInstance().trackEvent(JlApp.mApp, "loginpage-alipay-success")
            return
        }
        loginPending = true
        if (resumed) {
            navigateToHome()
            loginPending = false
        }
        Analytics.getInstance().trackEvent(JlApp.mApp, "loginpage-alipay-success")
    }

    override fun onWechatLoginFailed(msg: String) {
        if (isDestroyed) return
        loginPending = false
        JlApp.mApp.setInLoginFlow(false)
        ToastUtil.showToast("微信登录失败")
    }

    private fun initUserMoney() {
        // The safe calls make missing config or user data fall back to 0.00, and a bare "0" is
        // also shown as 0.00. For example, "0" shows as 0.00元 and "12.5" shows as 12.5元.
        val money = AppConfigModel.mAppConfigBean?.userData?.money ?: "0.00"
        val displayMoney = if (TextUtils.equals(money, "0")) "0.00" else money

        val moneySpannable = SpannableString("${displayMoney}元")
        val moneySpannableLength = moneySpannable.length
        // Only the last character, the 元 suffix, gets size 20 in dip units. For 12.5元 (length 5),
        // the span covers index 4 to 5.
        moneySpannable.setSpan(
            AbsoluteSizeSpan(20, true),
            moneySpannableLength - 1,
            moneySpannableLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mDatabind.tvMoney.text = moneySpannable

        val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_login_badge)
        mDatabind.ivBadge.animation = rotateAnim

        // The checkbox group is shown only when agreement is required, which matches the check in
        // the login click handlers.
        mDatabind.gpAgreeProtocol.visibility = if (JlApp.mApp.isAgreementRequired()) View.VISIBLE else View.GONE
        initAgreementText()
    }

    private fun navigateToHome() {
        // Forwards this activity's own extras to the home route.
        RouteNavigator.navigate("/b_answer_qy/AnswerHomeActivity", intent.extras)
        overridePendingTransition(0, 0)
        // The activity finishes 300 ms after routing, and the zero transition means the switch
        // runs without animation.
        mDatabind.root.postDelayed({ finish() }, 300)
    }

    private fun setStatusBarPadding() {
        StatusBarPadder.applyTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(this))
    }

    private fun initClickListeners() {
        ViewClickBinder.bindClick(mDatabind.dctvAlipayLogin) {
            loginPending = false
            JlApp.mApp.setInLoginFlow(true)
            Analytics.getInstance().trackEvent(JlApp.mApp, "loginpage-alipay-click")
            // The click is logged and the login flow flagged before the agreement check, so a
            // blocked click still calls setInLoginFlow(true).
            if (JlApp.mApp.isAgreementRequired() && !protocolChecked) {
                ToastUtil.showToast("请先勾选同意协议")
                return@bindClick
            }
            alipayHelper?.login()
        }

        ViewClickBinder.bindClick(mDatabind.sclWechatLogin) {
            loginPending = false
            JlApp.mApp.setInLoginFlow(true)
            Analytics.getInstance().trackEvent(JlApp.mApp, "loginpage-wechat-click")
            if (JlApp.mApp.isAgreementRequired() && !protocolChecked) {
                ToastUtil.showToast("请先勾选同意协议")
                return@bindClick
            }
            wechatHelper?.requestWechatLogin("${WxRequestCodes.WX_LOGIN}")
        }

        // Skipping goes straight home without touching either pending flag.
        ViewClickBinder.bindClick(mDatabind.tvBtnJump) {
            Analytics.getInstance().trackEvent(JlApp.mApp, "loginpage-skip-click")
            navigateToHome()
        }

        mDatabind.cbProtocol.setOnCheckedChangeListener { _, isChecked ->
            protocolChecked = isChecked
        }
    }

    private fun initAgreementText() {
        val text = getString(R.string.login_agree_protocol)
        val ssb = SpannableString(text)
        val length = ssb.length

        // Applies accent colour, bold and a click handler over the same range; type is passed
        // through to openAgreementPage.
        fun applyAgreementSpan(type: Int, start: Int, end: Int) {
            val color = getColor(R.color.colorSecondAccent)
            ssb.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openAgreementPage(type)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        // ClickableSpan draws underlined link text by default, so this keeps the
                        // accent colour and removes the underline.
                        ds.color = getColor(R.color.colorSecondAccent)
                        ds.isUnderlineText = false
                    }
                },
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The offsets are fixed: characters 7 to 13, and the last six characters of
        // login_agree_protocol. Changing the string moves these ranges, and text shorter than 13
        // characters makes setSpan throw.
        applyAgreementSpan(1, 7, 13)
        applyAgreementSpan(2, length - 6, length)

        mDatabind.tvAgreement.apply {
            // LinkMovementMethod is what lets the ClickableSpans receive taps, and highlightColor
            // 0 removes the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            this.text = ssb
            highlightColor = 0
        }
    }

    private fun openAgreementPage(type: Int) {
        if (isDestroyed) return
        val appcfg = AppConfigModel.mAppConfigBean
        // Type 1 uses user_agreement_url and any other value uses conceal_url; an empty config
        // value falls back to a built-in address.
        val url = if (type == 1) {
            if (TextUtils.isEmpty(appcfg.user_agreement_url)) "https://legal.example/xieyi/sdyonghu/index.html?id=24" else appcfg.user_agreement_url
        } else {
            if (TextUtils.isEmpty(appcfg.conceal_url)) "https://legal.example/xieyi/yinsi/index.html?id=24" else appcfg.conceal_url
        }
        val title = if (type == 1) "用户协议" else "隐私政策"
        // Passes the url and title, plus fixed Task and isShowClose values, as extras to
        // WebViewActivity.
        val bundle = bundleOf("Url" to url, "Title" to title, "Task" to "Login", "isShowClose" to false)
        val intent = Intent(this, WebViewActivity::class.java).putExtras(bundle)
        startActivity(intent)
    }
}
