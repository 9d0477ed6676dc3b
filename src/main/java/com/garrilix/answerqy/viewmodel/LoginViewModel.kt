package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RtaWithdrawBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.ViewModelRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LoginViewModel : BaseViewModel() {

    // rta打款结果，失败为null
    val withdrawResult = MutableLiveData<RtaWithdrawBean?>()

    /**
     * Asks the server for the RTA target's payout to the Alipay account just bound by the login.
     */
    fun requestRtaWithdraw() {
        ViewModelRequest.create(this).rtaWithdraw(RequestCallbacks(onSuccess = {
            withdrawResult.value = it
        }, onError = {
            withdrawResult.value = null
        }))
    }
}
