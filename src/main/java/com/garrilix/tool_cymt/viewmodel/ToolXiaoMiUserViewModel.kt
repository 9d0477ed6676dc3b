package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ToastUtil

class ToolXiaoMiUserViewModel : BaseViewModel() {

    val aboutList = MutableLiveData<List<ToolUserBean.Result.AboutList>>()
    /** The account page of the menu's account item (its zx_url). */
    val accountUrl = MutableLiveData<String>()
    /** The feedback page, from the menu's "意见反馈" item. */
    val feedbackContent = MutableLiveData<String?>()
    val userName = MutableLiveData<String>()
    val versionText = MutableLiveData<String>()

    fun fetchUserInfo() {
        ViewModelRequest.create(this).requestMine(RequestCallbacks(
            onSuccess = { data ->
                aboutList.value = data.aboutList
                accountUrl.value = data.aboutList.firstOrNull { it.zx_url.isNotEmpty() }?.zx_url
                feedbackContent.value = data.aboutList.firstOrNull { it.text == "意见反馈" }?.url
            },
            onError = { error ->
                ToastUtil.showToast(error.errMsg)
            }
        ))
    }

    /** Asks the server whether a version newer than versionCode exists and tells the user. */
    fun checkUpdate(versionCode: String) {
        ViewModelRequest.create(this).requestUpdate(versionCode, RequestCallbacks(
            onSuccess = { data ->
                ToastUtil.showToast(if (data.is_update == 1) "发现新版本 V${data.version_name}" else "当前已是最新版本")
            },
            onError = { error ->
                ToastUtil.showToast(error.errMsg)
            }
        ))
    }
}
