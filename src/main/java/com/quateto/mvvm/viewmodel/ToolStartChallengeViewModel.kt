/*
 * Starts a challenge for a uid at the level held in levelId and publishes a non-null result on
 * challengeResult for observers.
 */
package com.quateto.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolStartChallengeBean
import com.garrilix.common.network.ViewModelRequest
import com.garrilix.common.network.SingleRequestCallback

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolStartChallengeViewModel : BaseViewModel() {
    var challengeResult = MutableLiveData<ToolStartChallengeBean.Result>()  
        private set
    val challengeTip = MutableLiveData<String>()
    val challengeStatus = MutableLiveData<String>()
    val challengeTitle = MutableLiveData<String>()
    val levelId = MutableLiveData<String>()

    fun requestChallenge(uid: String) {
        // levelId is read when the call is made, so it must be set before this call. If it was
        // never set, null is sent.
        ViewModelRequest.create(this).fetchChallenge(uid, levelId.value, SingleRequestCallback {
            // A null result keeps the previous challengeResult and notifies no observer.
            it?.let {
                challengeResult.value = it
            }
        })
    }
}
