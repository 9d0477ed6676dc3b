package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolUserCollectIdiomsBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.Resource
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolUserCollectViewModel : BaseViewModel() {

    private val collect = MutableLiveData<Resource<ToolUserCollectIdiomsBean.Result>>()

    /** The last page loaded, from 1; it moves only when a page arrives. */
    private var page = 1

    fun collectLiveData(): LiveData<Resource<ToolUserCollectIdiomsBean.Result>> = collect

    fun currentPage(): Int = page

    fun refresh() {
        load(1)
    }

    fun loadMore() {
        load(page + 1)
    }

    /**
     * An empty first page is posted as EMPTY. The page number is set before posting, so observers
     * read the page the data belongs to.
     */
    private fun load(target: Int) {
        if (collect.value == null) {
            collect.value = Resource.loading(null)
        }
        ViewModelRequest.create(this).requestCollectList(target, RequestCallbacks(
            onSuccess = { data ->
                page = target
                collect.value = if (target == 1 && data.list.isNullOrEmpty()) Resource.noData(data) else Resource.success(data)
            },
            onError = { error ->
                collect.value = Resource.error(error.errMsg)
            }
        ))
    }
}
