package com.garrilix.common.network

import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.ToolStartChallengeBean
import com.garrilix.common.bean.ToolUserMvvmBean
import com.google.gson.reflect.TypeToken
import com.quateto.mvvm.model.RequestFailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.Type

/**
 * The view models' requests to the app's server. Each runs in the view model's scope, so a reply
 * that comes after the view model is cleared is dropped; callbacks run on the main thread.
 */
class ViewModelRequest private constructor(private val vm: BaseViewModel) {

    companion object {
        @JvmStatic
        fun create(vm: BaseViewModel): ViewModelRequest = ViewModelRequest(vm)
    }

    private fun <T> call(
        path: String,
        params: Map<String, Any?>,
        type: Type,
        onSuccess: (T) -> Unit,
        onError: (RequestFailModel) -> Unit
    ) {
        vm.viewModelScope.launch {
            val reply = withContext(Dispatchers.IO) { NetworkClient.execute(path, params) }
            val data: Result<T> = if (reply.code == NetworkClient.CODE_OK) {
                runCatching { NetworkClient.parse<T>(reply.data, type) }
            } else {
                Result.failure(IllegalStateException(reply.msg))
            }
            data.fold(onSuccess) {
                onError(
                    RequestFailModel(
                        reply.code != NetworkClient.CODE_NETWORK,
                        if (reply.code == NetworkClient.CODE_OK) NetworkClient.CODE_NETWORK else reply.code,
                        if (reply.code == NetworkClient.CODE_OK) "数据解析失败" else reply.msg
                    )
                )
            }
        }
    }

    private inline fun <reified T> post(path: String, params: Map<String, Any?>, callbacks: RequestCallbacks<T>) =
        call(path, params, object : TypeToken<T>() {}.type, callbacks.onSuccess, callbacks.onError)

    private inline fun <reified T> post(path: String, params: Map<String, Any?>, callback: SingleRequestCallback<T>) =
        call<T?>(path, params, object : TypeToken<T>() {}.type, callback.onSuccess) { callback.onSuccess(null) }

    // ---- market ----
    fun fetchToolUser(uid: String, callback: SingleRequestCallback<ToolUserMvvmBean>) =
        post("user/page", mapOf("uid" to uid), callback)

    fun fetchChallenge(uid: String, levelId: String?, callback: SingleRequestCallback<ToolStartChallengeBean.Result>) =
        post("exam/challenge", mapOf("uid" to uid, "level_id" to levelId), callback)
}
