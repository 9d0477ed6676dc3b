/*
 * Fetches a user page by uid: requestToolUser calls fetchToolUser, then publishes a non-null
 * result on userBean and a combined name on userName.
 */
package com.quateto.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolUserPageBean
import com.garrilix.common.network.ViewModelRequest
import com.garrilix.common.network.SingleRequestCallback

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolChallengeViewModel : BaseViewModel() {
    var userBean = MutableLiveData<ToolUserPageBean>()   
        private set
    val userName = MutableLiveData<String>()
    val challengeLevel = MutableLiveData<String>()
    val challengeHint = MutableLiveData<String>()

    fun requestToolUser(uid: String) {
        ViewModelRequest.create(this).fetchToolUser(uid, SingleRequestCallback {
            // A null result leaves both userBean and userName unchanged, with no emission.
            it?.let {
                userBean.value = it
                // The name and id are joined with no separator, so name "ann" and id "42" give
                // "ann42".
                userName.value = it.user_uname + it.userId
            }
        })
    }
}
