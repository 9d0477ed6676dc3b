/*
 * Binds a phone number to the logged-in account using an SMS code, shown as a centered popup. The
 * phone and code are read from the view model's `phone` and `code` values, which the layout is
 * given through `viewModel`. Tapping "get code" checks login and the phone, swaps the button for a
 * status text and requests a code. The `sendCode` observer then either starts a 60-second
 * countdown or restores the button. Submit runs the same checks plus a non-empty code before
 * requesting the bind, and destroying the popup cancels any running timer.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogSecurityVerificationBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import unnamed.ToastUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.KeyboardHelper
import unnamed.LoginChecker
import unnamed.PhoneValidator

@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(private val mActivity: Activity,private val mVm: AnswerHomeViewModel): BaseCenterPopupView(mActivity) {


    private var binding: DialogSecurityVerificationBinding?=null

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    private var countDownTimer: CountDownTimer? = null

    override fun initViews() {
        super.initViews()

        // The observer is registered before `binding` is set; its handler reaches views only
        // through `binding?`, so an early emission changes no views.
        observeSendCode()

        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {

            click=ClickProxy()

            this.viewModel=mVm

        }
    }

    inner class ClickProxy{

        fun onCloseClick() {
            dismiss()
        }

        fun onGetCodeClick() {

            // When not logged in, the tap is silently ignored, with no message.
            if (!LoginChecker.isLoggedIn()){

                return

            }

            if(TextUtils.isEmpty(mVm.phone.value)||!PhoneValidator.isPhone(mVm.phone.value?:"")){

                ToastUtil.showToast("手机号不正确")

                return
            }

            // The button stays hidden while the request is pending; it comes back only when the
            // observer reports failure or the countdown ends.
            binding?.apply {
                tvCountDownNum.text="获取中"
                tvCountDownNum.visible()
                stvGetCode.gone()
            }

            mVm.requestSendVerifyCode(mVm.phone.value?:"")
        }

        fun onSubmitClick() {

            if (!LoginChecker.isLoggedIn()){

                return

            }

            if(TextUtils.isEmpty(mVm.phone.value)||!PhoneValidator.isPhone(mVm.phone.value?:"")){

                ToastUtil.showToast("手机号不正确")

                return
            }

            if(TextUtils.isEmpty(mVm.code.value)){

                ToastUtil.showToast("短信验证码不能为空")

                return

            }

            // The keyboard is hidden before the request; the bind result is not observed in this
            // popup.
            KeyboardHelper.hide(mActivity)

            mVm.requestBindMobile(
                mVm.phone.value?:"",
                mVm.code.value?:""
            )

        }

    }

    private fun observeSendCode() {
        mVm.sendCode.observe(this){

            // A non-null value counts as a successful send; null restores the button so the user
            // can ask again.
            if (null!=it){

                ToastUtil.showToast("获取成功")

                startCountDown()

            }else{

                binding?.apply {

                    stvGetCode.visible()
                    tvCountDownNum.gone()

                }

            }


        }
    }

    /**
     * 启动60秒倒计时
     */
    private fun startCountDown() {
        // Cancelling first keeps two timers from writing to the same text view.
        cancelCountDown() // 启动前先取消任何可能存在的倒计时

        // Runs for 60000 ms with a tick every 1000 ms; the text shows whole seconds left, so 59400
        // ms displays "59S".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvCountDownNum.also {
                    it?.text = "${millisUntilFinished / 1000}S"
                }
            }

            // Restores the "get code" button once the 60 seconds have elapsed.
            override fun onFinish() {
                cancelCountDown()

                binding?.apply {

                    tvCountDownNum.gone()
                    stvGetCode.visible()

                }
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelling before `super.onDestroy()` stops further ticks from updating views after the
        // popup is destroyed.
        cancelCountDown()
        super.onDestroy()
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

}
