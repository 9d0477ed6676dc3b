/*
 * Shows a centered popup with the user's current and maximum energy, a countdown to the next
 * regenerated point, and two ways to gain more: a reward video or a lucky draw. Each time the
 * popup resumes, getData asks the view model for energy data. The energy observer stores each
 * successful TakeEnergyBean and calls updateViews, which drives the progress bar, tip text,
 * countdown timer and video button. A video click requests a reward video tagged
 * ANSWER_HOME_MANUAL_GET_LIFE. The matching RewardEvent triggers requestAddLife, and the life
 * observer then refreshes the data and reports type 0 to the caller.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogUserEnergyBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.WxRequestCodes
import unnamed.ToastUtil
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.LoginChecker
import unnamed.TimeFormatter

@SuppressLint("ViewConstructor")
class UserEnergyDialog(
    private val activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val typeListener: (type: Int) -> Unit
) : BaseCenterPopup(activity), Retryable {

    /**
     * Stays null until initView binds the popup view, which is why every access uses safe calls.
     */
    private var binding: DialogUserEnergyBinding? = null

    /**
     * Each call to startCountDown replaces this timer, and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds the last successful energy payload and stays null until the first SUCCESS. Until then
     * the click handlers treat every count as 0 and refuse the action.
     */
    private var energyBean: TakeEnergyBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_energy
    }

    /**
     * Runs on the main thread. Only events carrying the code this dialog passed as the video
     * position add a life; events for other positions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeManualGetLifeEvent(event: RewardEvent?) {
        if (event != null && event.code == WxRequestCodes.ANSWER_HOME_MANUAL_GET_LIFE) {
            viewModel.requestAddLife()
        }
    }

    /**
     * The timer is cancelled before teardown so that no tick or finish callback touches the views
     * after the popup is destroyed.
     */
    override fun onDestroy() {
        cancelCountDown()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        // The check prevents a second registration if initView runs again, because EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Binding must happen before observeViewModel, because the observers write into the
        // binding.
        binding = DataBindingUtil.bind<DialogUserEnergyBinding>(getPopupImplView())
        binding?.contentBinding?.root?.setBackgroundColor(context.getColor(R.color.color_FFF1C8))
        observeViewModel()
        showBottomAd(
            binding?.adContainer, BottomADParam(
                isAbove = true,
                adScene = "我的体力弹窗底部",
                pageTag = ""
            )
        )
        binding?.let {
            // With the popup as lifecycle owner, the layout's bound expressions follow this
            // popup's lifecycle, and the layout calls the click listener's methods.
            it.lifecycleOwner = this
            it.clickListener = EnergyClickListener()
        }
    }

    private fun observeViewModel() {

        viewModel.energy.observe(this, object : Observer<Resource<TakeEnergyBean>?> {
            override fun onChanged(it: Resource<TakeEnergyBean>?) {
                if (activity.isDestroyed) {
                    return
                }
                // Every status is pushed to the layout, but only SUCCESS replaces the stored bean
                // and redraws. Loading or error results keep the previous values on screen.
                binding?.resource = it
                when (it?.status) {
                    Status.SUCCESS -> {
                        energyBean = it.data
                        updateViews()
                    }
                    else -> {
                    }
                }
            }

        })

        viewModel.life.observe(this, object : Observer<LiveBean?> {
            override fun onChanged(it: LiveBean?) {
                if (activity.isDestroyed) {
                    return
                }
                // Energy is refetched on every emission; the toast and the type-0 callback happen
                // only when a life was actually returned.
                getData()
                if (it != null) {
                    ToastUtil.showToast("成功领取体力")
                    typeListener.invoke(0)
                }
            }

        })
    }

    private fun cancelCountDown() {
        countDownTimer?.let {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
        }
    }

    /**
     * Any running timer is cancelled first, so repeated updateViews calls never leave two timers
     * updating the same label. The timer ticks once per second.
     */
    private fun startCountDown(millis: Long) {
        cancelCountDown()
        countDownTimer = object : CountDownTimer(millis, 1000) {
            // Hiding the label and refetching brings in the server's new energy count and the next
            // regeneration time.
            override fun onFinish() {
                if (activity.isDestroyed) {
                    return
                }
                binding?.tvCountDown?.gone()
                cancelCountDown()
                getData()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (activity.isDestroyed) {
                    return
                }
                binding?.tvCountDown?.let {
                    // For example, 65000 ms remaining becomes 65 seconds for TimeFormatter, and
                    // "后+1" is appended.
                    it.text = TimeFormatter.format(millisUntilFinished / 1000) + "后+1"
                }

            }
        }
        countDownTimer?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        binding?.let {
            // Missing fields fall back to 0. With both values at 0 the bar is empty and the "full"
            // tip is shown, since 0 equals 0.
            val maxEnergy = energyBean?.sheng_ming_and ?: 0
            val currentEnergy = energyBean?.sheng_ming_start ?: 0
            it.progressBar.max = maxEnergy
            it.progressBar.progress = currentEnergy
            it.tvTip.text =
                if (currentEnergy == maxEnergy) "体力值已满，快去闯关吧！" else "可通过以下方式获取体力"
            // next_live_time is in seconds: a value of 90 starts a 90000 ms countdown. A value of
            // 0 or less hides the label and starts no new timer.
            val countDown = energyBean?.next_live_time ?: 0
            if (countDown > 0) {
                it.tvCountDown.visible()
                startCountDown(countDown * 1000L)
            } else {
                it.tvCountDown.gone()
            }
            it.tvFreeContent.text = "看完整广告体力+${energyBean?.increas_nums}"
            // When free video claims remain, their count is shown with the free button image;
            // otherwise the count is hidden and the other image is used.
            val lq_num = energyBean?.ksp_lq_num ?: 0
            if (lq_num > 0) {
                it.tvVideoNum.text = "$lq_num"
                it.tvVideoNum.visible()
                it.btnVideo.setImageResource(R.drawable.btn_free)
            } else {
                it.tvVideoNum.gone()
                it.btnVideo.setImageResource(R.drawable.btn_took_energy)
            }
        }

    }

    inner class EnergyClickListener {
        fun onDismissClick() {
            dismiss()
        }

        fun onVideoClick() {
            // If the user is not logged in or the activity is gone, the click does nothing at all.
            if (!LoginChecker.isLoggedIn() || activity.isDestroyed) return
            Analytics.getInstance().trackEvent(JlApp.ANSWER_HOME_PAGE, "home_tilipop_video_click")
            var lq_num = energyBean?.ksp_lq_num ?: 0
            if (lq_num <= 0) {
                ToastUtil.showToast("今天免费次数已用完，请明日再来！");
                return
            }
            // The position here is the code that onAnswerHomeManualGetLifeEvent matches, so energy
            // is added only after that event arrives, not here.
            requestRewardVideo(
                RewardVideoParam().apply {
                    taskId = ""
                    did = ""
                    position = WxRequestCodes.ANSWER_HOME_MANUAL_GET_LIFE
                    type = 23000
                }
            )
        }

        fun onLuckyDrawClick() {
            if (!LoginChecker.isLoggedIn() || activity.isDestroyed) return
            Analytics.getInstance().trackEvent(JlApp.ANSWER_HOME_PAGE, "home_tilipop_luckdraw_click")
            var draws_num = energyBean?.draws_num ?: 0
            if (draws_num <= 0) {
                ToastUtil.showToast("今天抽奖次数已用完，请明日再来！");
                return;
            }
            // The popup is dismissed before reporting type 1, so the caller takes over the
            // lucky-draw flow.
            dismiss()
            typeListener.invoke(1)
        }
    }

    /**
     * This is the single refresh path; its result arrives through the energy observer rather than
     * as a return value.
     */
    private fun getData() {
        viewModel.requestTakeEnergy()
    }

    override fun onRetry() {
        getData()
    }

    override fun onShow() {
        super.onShow()
        Analytics.getInstance().trackEvent(JlApp.ANSWER_HOME_PAGE, "home_tilipop_view")
    }

    /**
     * Refetching on every resume keeps the counts current after the user returns from a video or
     * another screen.
     */
    override fun onPopupResume() {
        super.onPopupResume()
        getData()
    }
}
