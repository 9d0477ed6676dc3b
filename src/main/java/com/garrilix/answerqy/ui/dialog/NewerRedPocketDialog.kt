/*
 * Shows the newcomer red pocket, with its amount from the app config's user data, and reports a
 * take through takeListener when it is opened. A take can come from the open button via
 * ClickHandler or a tap on clMain. When nuserRedSwitch is 1, it can also come from the end of a
 * countdown that onShow starts. take guards all three with one taken flag and then dismisses, and
 * dismiss is overridden to stop the timer, so no countdown outlives the popup.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewerRedPocketBinding
import com.garrilix.common.bean.AppConfigBean
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigModel
import unnamed.clickNoRepeat

@SuppressLint("ViewConstructor")
class NewerRedPocketDialog(
    mActivity: Activity,
    private val takeListener: ((isAuto: Boolean) -> Unit)
) : CenterPopupView(mActivity) {
    private val activity = mActivity

    override fun getImplLayoutId() = R.layout.dialog_newer_red_pocket
    private var binding: DialogNewerRedPocketBinding? = null
    private var countDownTimer: CountDownTimer? = null
    private var userData: AppConfigBean.UserDataBean? = null

    override fun onCreate() {
        super.onCreate()
        // mAppConfigBean is read with ?., so a missing config leaves userData null and onShow then
        // starts no countdown.
        userData = AppConfigModel.mAppConfigBean?.userData
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            click = ClickHandler()
            val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            clBtnOpen.animation = animation
            // Passes the switch to the layout; the same field decides in onShow whether the
            // countdown runs.
            redSwitch = userData?.nuserRedSwitch
            // A tap anywhere on the main area counts as a manual take, the same as the open
            // button.
            clMain.clickNoRepeat {
                take(false)
            }
        }

        updateMoneyText()
    }

    private var taken = false
    private fun updateMoneyText() {
        // Example: money 2 gives "2元", length 2, so only index 1, the 元 sign, is drawn at 24 dp.
        val moneyText = SpannableString("${userData?.money}元")
        val startPos = moneyText.length - 1
        val endPos = moneyText.length
        moneyText.setSpan(AbsoluteSizeSpan(24, true), startPos, endPos,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.apply {
            tvMoney.text = moneyText
        }
    }

    /**
     * The taken flag lets the listener fire at most once, whether from a click, a tap on clMain or
     * the end of the countdown (isAuto). Closing the popup any other way takes nothing.
     */
    private fun take(isAuto: Boolean) {
        if (taken.not()) {
            taken = true
            takeListener.invoke(isAuto)
        }
        dismiss()
    }

    override fun dismiss() {
        // The timer is stopped on every dismiss, including the one take itself triggers.
        super.dismiss()
        cancelCountDown()
    }

    override fun onShow() {
        super.onShow()
        if (userData?.nuserRedSwitch == 1)
            startCountDown()
    }

    private fun startCountDown() {
        if (activity.isDestroyed)
            return

        // A missing or non-positive time leaves the popup open with no countdown and no automatic
        // take.
        val secondsTime = userData?.nuser_red_time ?: 0
        if (secondsTime <= 0)
            return

        // Drops an earlier timer before a new one starts.
        cancelCountDown()

        binding?.tvCountDown?.visible()
        // Example: 3 seconds gives a 3000 ms timer ticking each 1000 ms, then onFinish opens the
        // pocket with isAuto true.
        countDownTimer = object : CountDownTimer(secondsTime * 1000L, 1000L) {
            override fun onFinish() {
                if (activity.isDestroyed)
                    return
                // Hides the countdown text even when a take has already happened.
                binding?.tvCountDown?.gone()
                if (taken)
                    return
                take(true)
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (activity.isDestroyed)
                    return
                // Only the seconds sit inside the font tag, so only they take that colour.
                binding?.tvCountDown?.text =
                    Html.fromHtml("<font color='#FFB195'>${millisUntilFinished / 1000}s</font>后自动开启",
                        Html.FROM_HTML_MODE_LEGACY)
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Set as the binding's click variable in onCreate, so the layout calls onClick.
     */
    inner class ClickHandler {
        fun onClick() {
            take(false)
        }
    }

}
