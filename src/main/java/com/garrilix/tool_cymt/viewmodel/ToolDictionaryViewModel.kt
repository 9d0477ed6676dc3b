/*
 * Loads dictionary home data into a Resource-wrapped LiveData and publishes the result of
 * collecting an idiom. loadDictionaryHome moves the state through loading to success or error, but
 * keeps already loaded data visible across repeated calls; collectIdiom posts the collect
 * response, or null on error.
 */
package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolCollectIdiomBean
import com.garrilix.common.bean.ToolDictionaryHomeBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.Resource
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolDictionaryViewModel : BaseViewModel() {

    val dictionaryHome = MutableLiveData<Resource<ToolDictionaryHomeBean.Result>>()
    val collectResult = MutableLiveData<ToolCollectIdiomBean.Result?>()

    fun loadDictionaryHome() {
        // Loading is posted only before any data has arrived, so a refresh keeps the current
        // content on screen.
        if (dictionaryHome.value?.data == null) {
            dictionaryHome.value = Resource.loading(null)
        }
        ViewModelRequest.create(this).request(RequestCallbacks(
            onSuccess = { data ->
                dictionaryHome.value = Resource.success(data)
            },
            onError = { error ->
                if (dictionaryHome.value?.data == null) {
                    // An error replaces the state only while no data is held; a failed refresh
                    // keeps the last success.
                    dictionaryHome.value = Resource.error(error.errMsg)
                }
            }
        ))
    }

    fun collectIdiom(idiom_id: String) {
        // Errors post null, so observers of collectResult treat null as a failed collect.
        ViewModelRequest.create(this).collect(idiom_id, RequestCallbacks(
            onSuccess = { data ->
                collectResult.value = data
            },
            onError = { error ->
                collectResult.value = null
            }
        ))
    }
}
