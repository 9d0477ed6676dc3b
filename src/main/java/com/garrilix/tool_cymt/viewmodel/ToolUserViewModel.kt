/*
 * Holds the user result as a Resource in LiveData, and userLiveData hands out the same object
 * read-only. loadUser asks ViewModelRequest for the user and posts the answer into it, and
 * observers react to each posted state.
 */
package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.Resource
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolUserViewModel : BaseViewModel() {

    private val user = MutableLiveData<Resource<ToolUserBean.Result>>()

    fun userLiveData(): LiveData<Resource<ToolUserBean.Result>> = user

    /**
     * Loading and error are posted only while no data is held, so a failed reload keeps the menu.
     */
    fun loadUser() {
        if (user.value?.data == null) {
            user.value = Resource.loading(null)
        }
        // Each call starts a new request, and a success always replaces the held data, even over
        // an earlier success.
        ViewModelRequest.create(this).requestUser(RequestCallbacks(
            onSuccess = { data ->
                user.value = Resource.success(data)
            },
            onError = { error ->
                if (user.value?.data == null) {
                    user.value = Resource.error(error.errMsg)
                }
            }
        ))
    }
}
