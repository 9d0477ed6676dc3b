package com.quateto.shenguanji.viewmodel

import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.ViewModelRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ToastUtil

/** Sends the real-name form to the server; a refusal is told to the user and the form stays. */
class RealNameAuthViewModel : BaseViewModel() {

    interface Callback {
        fun onSuccess()
        fun onError()
    }

    fun submit(name: String, idCard: String, callback: Callback) {
        ViewModelRequest.create(this).realNameAuth(name, idCard, RequestCallbacks(onSuccess = {
            callback.onSuccess()
        }, onError = {
            ToastUtil.showToast(it.errMsg)
            callback.onError()
        }))
    }
}
