/*
 * onCreate sets up the two sign-in grids, the buttons and the LiveData observers, then asks for
 * the sign-in list once. onResume asks for the home data on each return. Dialogs and requests
 * share the activity-scoped view model, and their results come back through the observers, which
 * show toasts and popups and refresh the home. The last home bean feeds withdraw. Two flags keep
 * the gift popups to one each per instance. redDid carries the red packet's id to the double-up
 * claim.
 */
package com.garrilix.answerqy.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.adapter.NewerSignInAdapter
import com.garrilix.answerqy.ui.adapter.SignInQYAdapter
import com.garrilix.answerqy.ui.dialog.ExitLoginDialog
import com.garrilix.answerqy.ui.dialog.GameTaskDialog
import com.garrilix.answerqy.ui.dialog.GradeDialog
import com.garrilix.answerqy.ui.dialog.HomeRtaWithdrawDialog
import com.garrilix.answerqy.ui.dialog.LoginDialog
import com.garrilix.answerqy.ui.dialog.NewSetupDialog
import com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog
import com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog
import com.garrilix.answerqy.ui.dialog.RankDialog
import com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog
import com.garrilix.answerqy.ui.dialog.UserEnergyDialog
import com.garrilix.answerqy.ui.dialog.WithdrawFailDialog
import com.garrilix.answerqy.ui.fragment.AnswerQYFragment
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.AnswerHomeBean
import com.garrilix.common.event.AppUpdateEvent
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.Status
import com.garrilix.common.network.ViewModelRequest
import com.garrilix.common.web.WebViewActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.quicklogin.QuickLogin
import com.quateto.shenguanji.activity.LotteryActivity
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityCallbackExtra
import unnamed.AlipayLoginHelper
import unnamed.AppConfigModel
import unnamed.AppVersion
import com.lxj.xpopup.interfaces.OnConfirmListener
import unnamed.KeyValueStore
import unnamed.RouteNavigator
import unnamed.ToastUtil
import unnamed.XPopupBuilderFactory

/**
 * 答题首页: the reward face's home. It shows the player's money, level and energy with the two
 * sign-ins, and opens each feature: the answer page, tasks, rank, grades, energy, withdrawal (phone
 * bound and captcha passed first; an unbound payout account offers binding), phone binding, role
 * upgrade, activity sign-up, settings, login and logout. A new user gets the red packet and its
 * double-up, an RTA target its cash popup; back asks the exit-retention question first.
 */
@Route(path = "/b_answer_qy/AnswerHomeActivity")
class AnswerHomeActivity : AppCompatActivity(), ActivityCallbackExtra {

    private lateinit var vm: AnswerHomeViewModel
    private lateinit var tvInfo: TextView
    private val signInAdapter = SignInQYAdapter()
    private val newerSignInAdapter = NewerSignInAdapter()
    /**
     * The last successful home response. withdraw returns silently until it is set, and its phone
     * goes with the payout request.
     */
    private var home: AnswerHomeBean? = null
    /**
     * Both flags stay true for this instance, so each popup is offered at most once even though
     * the home response arrives on every resume.
     */
    private var newerShown = false
    private var rtaShown = false
    /**
     * Kept so the double-up result can dismiss it, and so offerNewUserGifts holds the RTA popup
     * back while it shows.
     */
    private var doublePopup: BasePopupView? = null
    /**
     * Kept so a successful SMS bind can dismiss it.
     */
    private var verifyPopup: BasePopupView? = null
    // one login popup: it waits for the WeChat login it started, so one login is handled once
    private val loginPopup by lazy { LoginDialog(this) { vm.requestAnswerHome() } }
    /**
     * The did from the red packet result, sent back when the double-up is claimed. It is empty
     * until a packet arrives.
     */
    private var redDid: String = ""
    private var withdrawPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_home)
        // Scoped to the activity, so every dialog handed vm reads and writes the same LiveData
        // this activity observes.
        vm = ViewModelProvider(this)[AnswerHomeViewModel::class.java]
        tvInfo = findViewById(R.id.tv_home_info)
        findViewById<RecyclerView>(R.id.rv_sign_in).apply {
            // Seven columns for the daily sign-in list, three for the newcomer's.
            layoutManager = GridLayoutManager(context, 7)
            adapter = signInAdapter
        }
        findViewById<RecyclerView>(R.id.rv_newer_sign_in).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = newerSignInAdapter
        }
        // Only a day whose is_signed is 1 sends a type "1" sign-in. Taps on other days do nothing.
        signInAdapter.setOnItemClickListener { _, _, position ->
            if (signInAdapter.getItem(position).is_signed == 1) vm.requestAnswerSignIn("1", "0", "", "", "0")
        }
        newerSignInAdapter.setOnItemClickListener { _, _, position ->
            val day = newerSignInAdapter.getItem(position)
            // Only today's unsigned newcomer day sends a type "2" sign-in. It carries that day's
            // max_money ("0" when null) and the withdraw_id from the last newcomer list ("" when
            // none).
            if (day.is_today == true && day.is_signed == 0) {
                vm.requestAnswerSignIn("2", day.max_money ?: "0", vm.signInHome.value?.withdraw_id ?: "", "2", "0")
            }
        }
        bindButtons()
        observe()
        // The home data is not asked for here. onResume asks for it, which also covers the first
        // show.
        vm.requestAnswerSignInList()
    }

    override fun onResume() {
        super.onResume()
        // Runs after every return, for example from the answer page, the lottery or a web page, so
        // money and lives are current.
        vm.requestAnswerHome()
    }

    private fun click(id: Int, action: () -> Unit) = findViewById<TextView>(id).setOnClickListener { action() }

    private fun bindButtons() {
        click(R.id.btn_start) { startAnswer() }
        // The task dialog gets callbacks to start answering, refresh the home, refresh the sign-in
        // list, report the shake task and open an activity URL.
        click(R.id.btn_task) { show(GameTaskDialog(this, vm, { startAnswer() }, { vm.requestAnswerHome() },
            { vm.requestAnswerSignInList() }, { vm.requestYyyTaskDone() }, { openActivity(it) })) }
        click(R.id.btn_rank) { show(RankDialog(this, vm)) }
        click(R.id.btn_grade) { show(GradeDialog(this, vm)) }
        click(R.id.btn_energy) {
            vm.life.value = null // a new popup gets no result of the last one
            show(UserEnergyDialog(this, vm) { type ->
                // 1: the lucky draw was chosen; the home is brought up to date when it comes back
                if (type == 1) startActivity(Intent(this, LotteryActivity::class.java)) else vm.requestAnswerHome()
            })
        }
        click(R.id.btn_withdraw) { withdraw() }
        click(R.id.btn_bind_phone) { oneTapBind() }
        click(R.id.btn_upgrade) { vm.requestUpgrade("0", "1") }
        click(R.id.btn_signup) { vm.requestSignupActivity() }
        click(R.id.btn_setup) { show(NewSetupDialog(this, vm) { checkUpdate() }) }
        click(R.id.btn_login) { show(loginPopup) }
        click(R.id.btn_logout) {
            ExitLoginDialog.show(this) {
                // The flag is cleared before routing to login. finish then removes this home from
                // the stack.
                KeyValueStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false)
                RouteNavigator.navigate("/b_answer_qy/LoginActivity", null)
                finish()
            }
        }
    }

    private fun show(popup: BasePopupView) {
        // Every popup here is shown with the default builder settings.
        XPopupBuilderFactory.getXPopupDef(this).asCustom(popup).show()
    }

    /** 安全验证: the phone bound with an SMS code. */
    private fun showVerification() {
        vm.sendCode.value = null // a new popup gets no result of the last one
        val popup = SecurityVerificationDialog(this, vm)
        // Kept so bindMobileStatus can close it on success.
        verifyPopup = popup
        show(popup)
    }

    private fun startAnswer() {
        // The answer page runs as a fragment in its own host activity. Coming back from it
        // triggers the onResume refresh.
        BaseReplaceFragmentActivity.start(AnswerQYFragment(), this, null)
    }

    /** 检查更新: the answer comes back to the settings as an AppUpdateEvent. */
    private fun checkUpdate() {
        // is_update 1 becomes true in the event, and any other value becomes false.
        ViewModelRequest.create(vm).requestUpdate(AppVersion.versionCode.toString(), RequestCallbacks(
            onSuccess = { EventBus.getDefault().post(AppUpdateEvent(it.is_update == 1)) },
            onError = { ToastUtil.showToast(it.errMsg) }))
    }

    /** A partner activity page; opening it reports its task done. */
    private fun openActivity(url: String) {
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtras(bundleOf("Url" to url, "Title" to "活动", "Task" to "H5", "isShowClose" to true)))
        // task_id comes from the URL's query ("" if absent) and is reported as soon as the page is
        // started, not when it closes.
        vm.requestYqsTaskDone(Uri.parse(url).getQueryParameter("task_id") ?: "")
    }

    private fun observe() {
        vm.answerHome.observe(this) {
            // An error writes its message into the info text. Other non-success states leave the
            // screen as it is.
            if (it.status != Status.SUCCESS) {
                if (it.status == Status.ERROR) tvInfo.text = it.message
                return@observe
            }
            val bean = it.data ?: return@observe
            home = bean
            // For example, money "1.20", level 5 and lives 3 of 5 give "余额 1.20元  第5关  体力 3/5" on
            // the second line.
            tvInfo.text = "${bean.uname}  ${bean.role_name}\n余额 ${bean.money}元  第${bean.level}关  体力 ${bean.lives}/${bean.max_lives}"
            signInAdapter.setList(bean.sign_in?.daily_gold)
            // Runs on every successful home load. The two flags keep each popup to a single
            // showing.
            offerNewUserGifts()
        }
        vm.signInHome.observe(this) { newerSignInAdapter.setList(it?.daily_gold) }
        vm.signInResult.observe(this) {
            if (it == null) return@observe
            // is_bind 0 means the payout account is not bound. The fail dialog offers binding for
            // pay_type, and there is no toast or refresh.
            if (it.is_bind == 0) {
                show(WithdrawFailDialog(this, null, it.pay_type, { type -> bindPayout(type) }, {}))
                return@observe
            }
            // A money of "0" means a life was given instead of cash. Both outcomes refresh the
            // list and the home.
            ToastUtil.showToast(if (it.money == "0") "签到成功，体力+1" else "签到成功，${it.money}元已打款")
            vm.requestAnswerSignInList()
            vm.requestAnswerHome()
        }
        vm.redPocket.observe(this) {
            if (it == null) return@observe
            // Clears the new-user flag locally, so the red-packet condition in offerNewUserGifts
            // no longer holds.
            AppConfigModel.mAppConfigBean.userData?.setIsNew(0)
            redDid = it.did ?: ""
            ToastUtil.showToast("恭喜获得${it.money}元")
            vm.requestAnswerHome()
            // The double-up popup appears only when the config switch is 1.
            if (AppConfigModel.mAppConfigBean.userData?.nuser_red_double_switch == 1) {
                val popup = NewerDoubleRedPocketDialog(this) { isAuto -> takeDoubleRed(isAuto) }
                doublePopup = popup
                show(popup)
            }
        }
        vm.doubleRed.observe(this) {
            // Dismissed before the null check, so even a failed claim closes the popup.
            doublePopup?.dismiss()
            if (it == null) return@observe
            ToastUtil.showToast("再领${it.money}元")
            vm.requestAnswerHome()
        }
        vm.bindMobileStatus.observe(this) {
            // On false the popup stays open for another code.
            ToastUtil.showToast(if (it) "手机号绑定成功" else "验证码错误")
            if (it) {
                verifyPopup?.dismiss()
                vm.requestAnswerHome()
            }
        }
        vm.yiDunAuthStatus.observe(this) {
            // The one-tap phone authentication result. False falls back to binding by SMS code.
            if (it) {
                ToastUtil.showToast("手机号绑定成功")
                vm.requestAnswerHome()
            } else {
                showVerification()
            }
        }
        vm.yiDunVerify.observe(this) {
            // Only is_pass 1 goes on to the payout, using the home's phone ("" if none) and "2".
            // Any other result, null included, is reported as an error.
            if (it?.is_pass == 1) {
                vm.requestApplyWithdraw(home?.phone ?: "", "2")
            } else {
                vm.reportYiDunVerifyError()
                ToastUtil.showToast("验证未通过")
            }
        }
        vm.withdrawStatus.observe(this) {
            if (it) {
                ToastUtil.showToast("提现成功，已打款到支付宝")
                vm.requestAnswerHome()
            } else {
                // A failed payout offers binding with pay type 2, so bindPayout starts the Alipay
                // login.
                show(WithdrawFailDialog(this, null, 2, { type -> bindPayout(type) }, {}))
            }
        }
        vm.userUpgrade.observe(this) {
            // %.2f shows 0.5 as "0.50". A null result shows "null" for the role and 0.00.
            ToastUtil.showToast("升级为${it?.role_name}，获得${"%.2f".format(it?.money ?: 0.0)}元")
            vm.requestAnswerHome()
        }
        vm.yqsTaskRedPacket.observe(this) { if (it != null) ToastUtil.showToast("活动奖励${it.money}元") }
        vm.yyyTaskRedPacket.observe(this) { if (it != null) ToastUtil.showToast("摇一摇获得${it.money}元") }
        vm.exitApp.observe(this) {
            // The dialog text is the server's msg. Only confirming finishes the activity, and
            // cancelling leaves it open.
            XPopupBuilderFactory.getXPopupDef(this).asConfirm("确定要离开吗？", it?.msg ?: "", object : OnConfirmListener {
                override fun onConfirm() = finish()
            }).show()
        }
    }

    /** The new user's red packet once per launch, and an RTA target's cash (after the packets) until it is paid. */
    private fun offerNewUserGifts() {
        val cfg = AppConfigModel.mAppConfigBean
        val user = cfg.userData
        // The newcomer packet takes precedence. The RTA popup is considered only on a home load
        // where the packet condition fails, and only while no double-up popup is showing.
        if (!newerShown && user != null && user.isNew == 1 && !user.money.isNullOrEmpty()) {
            newerShown = true
            show(NewerRedPocketDialog(this) { vm.requestTakeRedPocket() })
        } else if (!rtaShown && doublePopup?.isShow != true && cfg.isIs_rta_target && !cfg.isRta_is_tx) {
            rtaShown = true
            HomeRtaWithdrawDialog.show(this, { ToastUtil.showToast("${it}元已打款到支付宝") }, {})
        }
    }

    /** The double-up comes after a video: the countdown's own (isAuto), or one played for a tap. */
    private fun takeDoubleRed(isAuto: Boolean) {
        if (isAuto) {
            // With isAuto the video has already played, so the claim is sent at once. A tap plays
            // a video and claims when its listener fires.
            vm.requestTakeDoubleRed(redDid)
            return
        }
        val presenter = AdPresenter.create(this)
        presenter.setListener { vm.requestTakeDoubleRed(redDid) }
        presenter.show(22000, "", "")
    }

    /** 提现: phone bound first, then the captcha, then the payout to Alipay. */
    private fun withdraw() {
        val bean = home ?: return
        // An unparsable or null balance counts as 0. For example, "0.29" stops with the toast,
        // while "0.30" goes on.
        if ((bean.money?.toFloatOrNull() ?: 0f) < 0.3f) {
            ToastUtil.showToast("满0.30元可提现")
            return
        }
        // Without a bound phone the SMS verification opens instead of the captcha.
        if (bean.is_bind_mobile != 1) {
            showVerification()
            return
        }
        // On success the captcha's validate token goes to the server. Its answer arrives in the
        // yiDunVerify observer, which then asks for the payout.
        Captcha.getInstance().validate(CAPTCHA_ID, object : Captcha.Listener {
            override fun onValidate(result: String, validate: String, msg: String) {
                vm.requestYiDunVerify(validate, CAPTCHA_ID)
            }

            override fun onError(code: Int, msg: String) {
                // A captcha error is only reported. No toast is shown here.
                vm.reportYiDunVerifyError()
            }
        })
    }

    private fun oneTapBind() {
        // A token goes to the server and its answer arrives in yiDunAuthStatus. A token error
        // opens the SMS verification.
        QuickLogin.getInstance().onePass(object : QuickLogin.TokenListener {
            override fun onGetTokenSuccess(token: String, accessCode: String) {
                vm.requestYiDunPhoneAuth(token, accessCode)
            }

            override fun onGetTokenError(token: String, msg: String) {
                showVerification()
            }
        })
    }

    /** Binds the payout account the failed payout named (2 Alipay); WeChat through its login. */
    private fun bindPayout(payType: Int) {
        // Any payType other than 2 opens the shared login popup.
        if (payType == 2) AlipayLoginHelper(this, this).startLogin() else show(loginPopup)
    }

    override fun onAlipayBound() {
        ToastUtil.showToast("绑定支付宝成功")
        // After Alipay is bound, the sign-in list is refreshed.
        vm.requestAnswerSignInList()
    }

    override fun onWithdrawFailed(msg: String) {
        ToastUtil.showToast("支付宝绑定不成功")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so back never closes the activity directly. Only confirming the
        // exit dialog finishes it.
        vm.requestAnswerExitApp()
    }

    companion object {
        /**
         * The same id goes to the captcha and to the server check of its token.
         */
        const val CAPTCHA_ID = "answer-captcha"
    }
}
