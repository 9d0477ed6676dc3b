/*
 * Loads the user page for ToolUserMvvmFragment: requestToolUser fetches by uid and posts a
 * non-null bean to userBean. The fragment copies name and level from that bean into userName and
 * levelName.
 */
package com.quateto.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolUserPageBean
import com.garrilix.common.network.ViewModelRequest
import com.garrilix.common.network.SingleRequestCallback

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.BuildInfo

class ToolUserMvvmViewModel : BaseViewModel() {
    var userBean = MutableLiveData<ToolUserPageBean>()
        private set
    val userName = MutableLiveData<String>()
    val levelName = MutableLiveData<String>()       
    val buildInfo = MutableLiveData<String>()

    init {
        // This is set once at construction, so a build number of 57 gives "Build:57".
        buildInfo.value = "Build:${BuildInfo.getInstance().getBuildNumber()}"
    }

    fun requestToolUser(uid: String) {           
        ViewModelRequest.create(this).fetchToolUser(uid, SingleRequestCallback {           
            // A null result keeps the previous bean and notifies no observer.
            it?.let {
                userBean.value = it
            }
        })
    }
}
