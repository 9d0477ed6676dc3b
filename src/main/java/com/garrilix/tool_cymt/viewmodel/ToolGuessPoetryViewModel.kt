/*
 * Fetches a guess-the-poetry result into poetryResult as a Resource state, moving it through
 * loading to success or error.
 */
package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolGuessPoetryBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.Resource
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolGuessPoetryViewModel : BaseViewModel() {

    val poetryResult = MutableLiveData<Resource<ToolGuessPoetryBean.Result>>()

    fun loadGuessPoetry() {
        // Loading is posted only while no data is held, so a reload keeps the last poem visible
        // until the new one arrives.
        if (poetryResult.value?.data == null) {
            poetryResult.value = Resource.loading(null)
        }
        ViewModelRequest.create(this).requestGuessPoetry(
            RequestCallbacks(
                onSuccess = { data ->
                    poetryResult.value = Resource.success(data)
                },
                onError = { error ->
                    if (poetryResult.value?.data == null) {
                        // A failure shows an error only on first load; once data exists it stays
                        // in place.
                        poetryResult.value = Resource.error(error.errMsg)
                    }
                }
            )
        )
    }
}
