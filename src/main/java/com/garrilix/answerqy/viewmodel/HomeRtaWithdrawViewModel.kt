/*
 * Asks the server for an RTA withdrawal through a request bound to this view model and hands the
 * returned bean to observers through a LiveData.
 */
package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RtaWithdrawBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.ViewModelRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ToastUtil

class HomeRtaWithdrawViewModel : BaseViewModel() {

    /**
     * Private so only requestWithdraw writes it; observers read it through getWithdrawResult.
     */
    private val withdrawResult = MutableLiveData<RtaWithdrawBean?>()

    /** Only payouts are posted; a refusal is told by a toast. */
    fun getWithdrawResult(): LiveData<RtaWithdrawBean?> = withdrawResult

    // rta提现
    fun requestWithdraw() {
        ViewModelRequest.create(this).rtaWithdraw(RequestCallbacks(onSuccess = {
            withdrawResult.value = it
        }, onError = {
            ToastUtil.showToast(it.errMsg)
        }))
    }
}
