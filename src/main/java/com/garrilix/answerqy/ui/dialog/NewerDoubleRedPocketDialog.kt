/*
 * Offers a newcomer a doubled red-pocket amount, which comes from the app config's user data. When
 * nuser_red_double_switch is 1, a countdown runs while the popup shows. If it ends without a
 * manual take, it asks the base popup for a reward video at NEWER_DOUBLE_POSITION. The popup
 * listens on EventBus for the RewardEvent with that same code and then reports an automatic take.
 * The take button instead cancels the timer, dismisses and reports a manual take, and the shared
 * taken flag keeps the countdown from asking for the video afterwards.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewerDoubleRedPocketBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.WxRequestCodes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigModel

/**
 * 新人领取红包之后的 再领取翻倍金额弹框
 */
@SuppressLint("ViewConstructor")
class NewerDoubleRedPocketDialog(
    mActivity: Activity,
    private val takeListener: ((isAuto: Boolean) -> Unit)
) :
    BaseCenterPopup(mActivity) {

    private var binding: DialogNewerDoubleRedPocketBinding? = null
    /**
     * Read once in onCreate; the texts, onShow and startCountDown all depend on it, and a null
     * value means no countdown starts.
     */
    private var userData: AppConfigBean.UserDataBean? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by onTakeClick; it stops onShow from restarting the countdown and stops onFinish
     * from asking for the video.
     */
    private var taken = false
    private val activity = mActivity

    override fun getImplLayoutId() = R.layout.dialog_newer_double_red_pocket

    /**
     * Runs on the main thread. Only an event whose code equals NEWER_DOUBLE_POSITION, the position
     * requestDoubleRewardVideo puts in its param, reports a take, and that take is marked
     * automatic; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewerDoubleEvent(event: RewardEvent?) {
        if (event?.code == WxRequestCodes.NEWER_DOUBLE_POSITION)
            takeListener.invoke(true)
    }

    /**
     * Set as the binding's click variable in onCreate, so the layout calls these methods.
     */
    inner class ClickHandler {
        fun onTakeClick() {
            // Set before the timer is cancelled so a tick still running sees taken and goes to
            // onFinish, which then skips the video.
            taken = true
            cancelCountDown()
            dismiss()
            takeListener.invoke(false)
        }

        /**
         * Asks for the video at once. Unlike onTakeClick it leaves taken false and does not
         * dismiss the popup.
         */
        fun onCountDownEnd() {
            binding?.tvTip?.text = context.getString(R.string.only_may_newer_take)
            cancelCountDown()
            requestDoubleRewardVideo()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The isRegistered check keeps a repeated onCreate from registering this popup a second
        // time, which EventBus treats as an error.
        if (EventBus.getDefault().isRegistered(this).not())
            EventBus.getDefault().register(this)
        userData = AppConfigModel.mAppConfigBean.userData
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            click = ClickHandler()
            val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            clMainTake.animation = animation
            tvBtnDouble.text =
                "再领" + userData?.money + "元"
        }
        updateMoneyText()
    }

    private fun updateMoneyText() {
        // Example: money 1.5 gives "1.5元", length 4, so the span covers index 3 to 4, only the 元
        // sign, at 24 dp.
        val moneyText = SpannableString("${userData?.money}元")
        val startPos = moneyText.length - 1
        val endPos = moneyText.length
        moneyText.setSpan(AbsoluteSizeSpan(24, true), startPos, endPos,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.apply {
            tvMoney.text = moneyText
        }
    }

    override fun onShow() {
        super.onShow()
        // Runs on every show, so a popup shown again after a take does not count down again.
        if (userData?.nuser_red_double_switch == 1 && !taken)
            startCountDown()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        if (activity.isDestroyed)
            return

        // A missing time reads as 0 and, like any non-positive value, leaves the popup without a
        // countdown.
        val secondsTime = userData?.nuser_red_double_time ?: 0
        if (secondsTime <= 0)
            return
        // Drops an earlier timer so two shows never run two timers at once.
        cancelCountDown()
        binding?.tvTip?.text = context.getString(R.string.only_may_newer_take)
        // Example: 5 seconds gives a 5000 ms timer ticking every 1000 ms; a tick with 4999 ms left
        // shows 4999 / 1000 = 4.
        countDownTimer = object : CountDownTimer(secondsTime * 1000L, 1000L) {
            override fun onFinish() {
                if (activity.isDestroyed)
                    return
                binding?.tvTip?.text = context.getString(R.string.only_may_newer_take)
                if (taken.not()) {
                    requestDoubleRewardVideo()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Skips view updates once the host activity is destroyed.
                if (activity.isDestroyed)
                    return
                // Once taken, a tick goes to onFinish, which does not ask for the video.
                if (taken) {
                    onFinish()
                    return
                }
                binding?.tvTip?.text =
                    "${context.getString(R.string.only_may_newer_take)} ${millisUntilFinished / 1000}s后自动领取"
                binding?.tvTip?.text =
                    context.getString(R.string.only_may_newer_take)
                binding?.tvBtnDouble?.text =
                    "再领${userData?.money}元(${millisUntilFinished / 1000}s)"
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        // Can be called with no timer; it then only clears the field.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun requestDoubleRewardVideo() {
        // The timer is cancelled first so a running countdown cannot reach onFinish and ask for the
        // video a second time.
        cancelCountDown()
        val param = RewardVideoParam().apply {
            taskId = ""
            did = ""
            // This position ties the request to onNewerDoubleEvent, which reacts only to that
            // code.
            position = WxRequestCodes.NEWER_DOUBLE_POSITION
            type = 22000
        }
        requestRewardVideo(param)
    }

}
