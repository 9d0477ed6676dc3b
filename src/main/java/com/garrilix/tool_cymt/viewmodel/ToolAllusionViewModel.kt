/*
 * Holds LiveData for an allusion screen; loadAllusion sends a single request through
 * ViewModelRequest and, when the returned bean is non-null, publishes its r_list to allusionList
 * for observers.
 */
package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolIdiomAllusionBean
import com.garrilix.common.network.SingleRequestCallback
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolAllusionViewModel : BaseViewModel() {

    val idiomText = MutableLiveData<String>()
    val explanation = MutableLiveData<String>()
    val source = MutableLiveData<String>()
    val author = MutableLiveData<String>()
    val dynasty = MutableLiveData<String>()
    val example = MutableLiveData<String>()
    val pinyin = MutableLiveData<String>()
    val origin = MutableLiveData<String>()
    val usage = MutableLiveData<String>()
    val synonyms = MutableLiveData<String>()
    val antonyms = MutableLiveData<String>()

    val allusionList = MutableLiveData<ToolIdiomAllusionBean.R_list?>()

    fun loadAllusion() {
        ViewModelRequest.create(this).requestSingle(SingleRequestCallback(onSuccess = { bean ->
            if (bean != null) {
                // A null bean leaves allusionList at its previous value rather than clearing it,
                // while a null r_list is still posted, which the nullable LiveData type allows.
                allusionList.value = bean.r_list
            }
        }))
    }
}
