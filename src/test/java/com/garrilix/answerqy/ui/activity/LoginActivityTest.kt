/*
 * Starts the login page as the splash would, after setUp's fresh server and config, and checks its
 * sign-in routes, the agreement gate and the legal links. The click helper calls performClick
 * directly, so unlike tap it neither clears the toasts nor lets time pass; waits come only from
 * until and settle. Reaching the home is seen by following the next activity the page started.
 */
package com.garrilix.answerqy.ui.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.TextView
import com.garrilix.answerqy.R
import com.garrilix.common.TestApp.*
import com.garrilix.common.web.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfigModel
import unnamed.KeyValueStore

/** The login page as the splash opens it for a new user with money. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var page: LoginActivity

    @Before
    fun setUp() {
        startServer().setFace(0)
        loadConfig()
        page = start(LoginActivity::class.java, null)
    }

    @After
    fun tearDown() = close()

    private fun click(id: Int) = page.findViewById<TextView>(id).performClick()

    @Test
    fun weChatLoginOnlyAfterTheAgreementThenHome() {
        assertEquals("0.30元", page.findViewById<TextView>(R.id.tv_money).text.toString())
        // Opening the login page has already stored this flag as true. The false default makes a
        // missing key fail.
        assertTrue(KeyValueStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false))
        // the WeChat login shows a while after the page
        until("the WeChat login") { page.findViewById<TextView>(R.id.scl_wechat_login).isShown }
        click(R.id.scl_wechat_login)
        expectToast("请先勾选同意协议")
        assertNull(user().state["wechat"])

        page.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        settle(500) // the button takes one tap in 500 ms
        click(R.id.scl_wechat_login)
        var home: Any? = null
        // follow returns null until the page has started an activity, so this polls while the
        // login request runs and keeps the first activity started.
        until("the home") { follow()?.also { home = it } != null }
        assertEquals(true, user().state["wechat"])
        assertTrue(home is AnswerHomeActivity)
    }

    @Test
    fun alipayLoginPaysTheRtaTargetOnceThenGoesHome() {
        page.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        click(R.id.dctv_alipay_login)
        var home: Any? = null
        until("the home") { follow()?.also { home = it } != null }
        assertTrue(home is AnswerHomeActivity)
        expectToast("支付宝成功打款0.30元")
        assertEquals(true, user().state["rta_paid"])
        assertTrue(AppConfigModel.mAppConfigBean.isRta_is_tx)
    }

    @Test
    fun skipGoesHomeAndTheLinksOpenTheLegalPages() {
        val text = page.findViewById<TextView>(R.id.tv_agreement).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // In the order the spans come back, the first link covers 《用户协议》 and the second 《隐私政策》.
        assertEquals("《用户协议》", text.substring(text.getSpanStart(links[0]), text.getSpanEnd(links[0])))
        assertEquals("《隐私政策》", text.substring(text.getSpanStart(links[1]), text.getSpanEnd(links[1])))
        links[0].onClick(page.findViewById(R.id.tv_agreement))
        // nextStarted takes the intent off the queue, so the next call sees the privacy page's
        // intent and the later follow sees the home.
        var web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("用户协议", web.getStringExtra("Title"))
        assertEquals("https://legal.example/xieyi/sdyonghu/index.html?id=24", web.getStringExtra("Url"))
        links[1].onClick(page.findViewById(R.id.tv_agreement))
        web = nextStarted()
        assertEquals("隐私政策", web.getStringExtra("Title"))

        click(R.id.tv_btn_jump)
        var home: Any? = null
        until("the home") { follow()?.also { home = it } != null }
        assertTrue(home is AnswerHomeActivity)
        // Skipping also finishes the login page, checked once the home has opened.
        until("the login page closed") { page.isFinishing }
    }
}
