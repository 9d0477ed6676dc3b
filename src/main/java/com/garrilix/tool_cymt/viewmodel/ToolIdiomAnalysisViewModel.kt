/*
 * Loads the detail of one idiom, chosen by idiomId and sy_type, into analysisResult as a Resource
 * state, and lets the screen collect that idiom through collectResult. Both calls go through
 * ViewModelRequest created for this view model, and the two LiveData share no state, so the calls
 * can be made in either order.
 */
package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolCollectIdiomBean
import com.garrilix.common.bean.ToolIdiomAnalysisBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.Resource
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolIdiomAnalysisViewModel : BaseViewModel() {

    val analysisResult = MutableLiveData<Resource<ToolIdiomAnalysisBean.Result>>()
    val collectResult = MutableLiveData<ToolCollectIdiomBean.Result?>()

    fun loadIdiomDetail(idiomId: String, sy_type: String) {
        // A repeat load, for example with a different sy_type, keeps the earlier detail on screen
        // instead of falling back to loading.
        if (analysisResult.value?.data == null) {
            analysisResult.value = Resource.loading(null)
        }
        ViewModelRequest.create(this).requestIdiomDetail(
            idiomId,
            sy_type,
            RequestCallbacks(
                onSuccess = { data ->
                    analysisResult.value = Resource.success(data)
                },
                onError = { error ->
                    if (analysisResult.value?.data == null) {
                        // Errors after a successful load are dropped, so the earlier detail
                        // remains.
                        analysisResult.value = Resource.error(error.errMsg)
                    }
                }
            )
        )
    }

    /**
     * collectResult receives the response on success and null on error.
     */
    fun collectIdiom(idiom_id: String) {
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
