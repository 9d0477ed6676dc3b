/*
 * Holds the idiom page bean for the main screen; loadPageData requests it and posts the callback's
 * value, null included, to pageData.
 */
package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolIdiomPageBean
import com.garrilix.common.network.SingleRequestCallback
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel : BaseViewModel() {

    val pageData = MutableLiveData<ToolIdiomPageBean?>()

    fun loadPageData() {
        ViewModelRequest.create(this).requestPage(SingleRequestCallback(onSuccess = { bean ->
            pageData.value = bean
        }))
    }
}
