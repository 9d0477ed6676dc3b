/*
 * Drives the answer home under Robolectric against a fresh StubServer and config for each test,
 * checking both what the page shows and the server-side user state it changes. Tests that start
 * the home straight after setUp get the new-user red packet. The others go through
 * openAsReturningUser, which sets the two config flags before the home is created. Money is kept
 * on the server in hundredths of a yuan, so 30 shows as 0.30元.
 */
package com.garrilix.answerqy.ui.activity

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrilix.answerqy.R
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.TestApp.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfigModel
import unnamed.KeyValueStore

/** The answer home as the splash or the login page opens it. */
@RunWith(RobolectricTestRunner::class)
class AnswerHomeActivityTest {

    @Before
    fun setUp() {
        startServer().setFace(0)
        loadConfig()
    }

    @After
    fun tearDown() = close()

    /** A returning user (the config no longer says new, so no packet opens), [rta] paid or not. */
    private fun openAsReturningUser(rtaPaid: Boolean = true, zfbSignIn: Boolean = true): AnswerHomeActivity {
        // A second load after setUp's. The flags are written after it and before start, so the
        // home reads them when it is created.
        loadConfig()
        AppConfigModel.mAppConfigBean.isRta_is_tx = rtaPaid
        AppConfigModel.mAppConfigBean.isIs_show_zfb_sign_in = zfbSignIn
        val home = start(AnswerHomeActivity::class.java, null)
        // The home info text starting with 用户 shows that its data has bound. until fails the test
        // after 30 s.
        until("the home's data") { home.findViewById<TextView>(R.id.tv_home_info).text.startsWith("用户") }
        return home
    }

    private fun money() = user().getInt("money", 0)

    @Test
    fun newUserTakesThePacketThenItsDoubleAfterAVideo() {
        start(AnswerHomeActivity::class.java, null)
        tap("开")
        until("the packet") { money() == 30 }
        until("the double") { find("看视频领取") != null }
        // The found text is not the button. Its window's root view holds cl_main_take, the area
        // that takes the double.
        find("看视频领取")!!.rootView.findViewById<View>(R.id.cl_main_take).performClick()
        expectToast("再领0.30元")
        assertEquals(60, money())
    }

    @Test
    fun theDoubleTakesItselfWhenItsCountdownEnds() {
        start(AnswerHomeActivity::class.java, null)
        tap("开")
        // Nothing is tapped. Each until step moves the main looper 10 ms, so the double's
        // countdown runs out on its own and money goes from 30 to 60.
        until("the double after its countdown") { money() == 60 }
    }

    @Test
    fun closingTheNewUserPacketTakesNothing() {
        start(AnswerHomeActivity::class.java, null)
        until("the packet") { find("开") != null }
        val popup = find("开")!!.rootView
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // past the packet's countdown (5 s)
        settle(6000)
        assertNull(find("开"))
        // red_did stays unset on the server, so closing took no packet.
        assertNull(user().state["red_did"])
    }

    @Test
    fun rtaCashBindsAlipayFirstThenPays() {
        openAsReturningUser(rtaPaid = false)
        tap("立即提现至支付宝")
        expectToast("0.30元已打款到支付宝")
        assertEquals(true, user().state["alipay"])
        assertEquals(true, user().state["rta_paid"])
        assertTrue(AppConfigModel.mAppConfigBean.isRta_is_tx)
    }

    @Test
    fun rtaCashWithoutBindingIsRefused() {
        openAsReturningUser(rtaPaid = false, zfbSignIn = false)
        tap("开心收下")
        expectToast("请先绑定支付宝")
        assertNull(user().state["rta_paid"])
        // With zfbSignIn off, the offer shows 开心收下 instead, and the refusal leaves both the server
        // and the local flag unpaid.
        assertFalse(AppConfigModel.mAppConfigBean.isRta_is_tx)
    }

    @Test
    fun withdrawBindsThePhoneThenAlipayThenPays() {
        user().state["money"] = 80
        // ViewModelProvider on the activity returns the view model the home itself uses, so its
        // data can be polled below.
        val vm = ViewModelProvider(openAsReturningUser())[AnswerHomeViewModel::class.java]
        tap("提现")
        until("the verification") { find("获取验证码") != null }
        val form = find("获取验证码")!!.rootView
        // Ten digits are refused before any code is sent; the eleven-digit number below is
        // accepted.
        form.findViewById<EditText>(R.id.et_phone).setText("1391234567")
        tap("获取验证码")
        expectToast("手机号不正确")
        form.findViewById<EditText>(R.id.et_phone).setText("13912345678")
        tap("获取验证码")
        expectToast("获取成功")
        form.findViewById<EditText>(R.id.et_code).setText("x")
        tap("提交")
        expectToast("验证码错误")
        form.findViewById<EditText>(R.id.et_code).setText(user().state["sms_code"] as String)
        tap("提交")
        expectToast("手机号绑定成功")
        assertEquals("13912345678", user().state["phone"])
        assertNull(find("提交"))

        // Waits for the reloaded data to show the phone bound before tapping 提现 again.
        until("the home's phone") { vm.answerHome.value?.data?.is_bind_mobile == 1 }
        tap("提现")
        tap("去绑定")
        expectToast("绑定支付宝成功")
        tap("提现")
        expectToast("提现成功，已打款到支付宝")
        assertEquals(0, money())
    }

    @Test
    fun signInsClaimOncePerDayAndCashNeedsABoundAccount() {
        val vm = ViewModelProvider(openAsReturningUser())[AnswerHomeViewModel::class.java]
        tap("今天")
        expectToast("签到成功，体力+1")
        until("today's row claimed") { vm.answerHome.value?.data?.sign_in?.daily_gold?.none { it.is_signed == 1 } == true }
        tap("今天")
        // tap cleared the toasts, so a null toast after a second of looper time means the second
        // tap on 今天 got no answer. The server also holds one energy_day_ key, not two.
        settle(1000)
        assertNull(toast())
        assertEquals(1, user().state.keys.count { it.startsWith("energy_day_") })

        tap("可领取")
        until("打款失败") { find("支付宝打款失败") != null }
        // Without a bound account the cash claim fails and cash_day_1 stays unset.
        assertNull(user().state["cash_day_1"])
    }

    @Test
    fun oneTapBindsTheDevicePhoneAndSignupIsOnce() {
        openAsReturningUser()
        tap("一键绑定手机")
        expectToast("手机号绑定成功")
        assertEquals("13800138000", user().state["phone"])
        tap("活动报名")
        expectToast("报名成功")
        tap("活动报名")
        expectToast("您已报名")
    }

    @Test
    fun backAsksBeforeLeavingAndLogoutReturnsToLogin() {
        val home = openAsReturningUser()
        home.onBackPressed()
        until("the stay question") { find("闯过第1关就能领0.10元，确定要离开吗？") != null }
        tap("取消")
        assertFalse(home.isFinishing)

        tap("退出登录")
        // The second tap finds the confirm popup's 退出登录 first, since find searches the top window
        // first.
        tap("退出登录")
        // The default true means the key must be stored as false to pass.
        assertFalse(KeyValueStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", true))
        assertTrue(follow() is LoginActivity)
        assertTrue(home.isFinishing)
    }
}
