package com.garrilix.common.network

import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.*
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

    // ---- answer ----
    fun setupList(callbacks: RequestCallbacks<SetupBean>) = post("answer/setup", emptyMap(), callbacks)
    fun gradeList(callbacks: RequestCallbacks<GradeListBean>) = post("answer/grades", emptyMap(), callbacks)
    fun addLife(callbacks: RequestCallbacks<LiveBean>) = post("answer/add_life", emptyMap(), callbacks)
    fun takeDoubleRed(did: String, callbacks: RequestCallbacks<TakeDoubleRedBean>) = post("answer/double_red", mapOf("did" to did), callbacks)
    fun takeEnergy(callbacks: RequestCallbacks<TakeEnergyBean>) = post("answer/energy", emptyMap(), callbacks)
    fun applyWithdraw(phone: String, pay_type: String, callbacks: RequestCallbacks<Any>) = post("answer/withdraw", mapOf("phone" to phone, "pay_type" to pay_type), callbacks)
    fun sendVerifyCode(phone: String, callbacks: RequestCallbacks<SendCodeBean>) = post("answer/send_code", mapOf("phone" to phone), callbacks)
    fun bindMobile(phone: String, yzm: String, callbacks: RequestCallbacks<Any>) = post("answer/bind_mobile", mapOf("phone" to phone, "yzm" to yzm), callbacks)
    fun takeRedPocket(callbacks: RequestCallbacks<TakeRedPocketBean>) = post("answer/red_pocket", emptyMap(), callbacks)
    fun answerResult(callbacks: RequestCallbacks<AnswerNewQYResultBean>) = post("answer/result", emptyMap(), callbacks)
    fun gameTaskRed(task_id: String, callbacks: RequestCallbacks<GameTaskResultBean>) = post("answer/task_red", mapOf("task_id" to task_id), callbacks)
    fun gameTaskList(is_new: String, callbacks: RequestCallbacks<NewGameTaskBean>) = post("answer/tasks", mapOf("is_new" to is_new), callbacks)
    fun answerExitApp(callbacks: RequestCallbacks<ExitAppBean>) = post("answer/exit_app", emptyMap(), callbacks)
    fun rtaIsTarget(callbacks: RequestCallbacks<RtaIsTargetBean>) = post("answer/rta_target", emptyMap(), callbacks)
    fun answerHome(callbacks: RequestCallbacks<AnswerHomeBean>) = post("answer/home", emptyMap(), callbacks)
    fun answerSignInList(callbacks: RequestCallbacks<SignInDataHomeBean>) = post("answer/sign_in_list", emptyMap(), callbacks)
    fun answerSignIn(type: String, money: String, withdraw_id: String, pay_type: String, prepay: String, callbacks: RequestCallbacks<SignInResultBean>) =
        post("answer/sign_in", mapOf("type" to type, "money" to money, "withdraw_id" to withdraw_id, "pay_type" to pay_type, "prepay" to prepay), callbacks)
    fun upgrade(is_look_ad: String, up_type: String, callbacks: RequestCallbacks<UserUpgradeBean>) = post("answer/upgrade", mapOf("is_look_ad" to is_look_ad, "up_type" to up_type), callbacks)
    fun rank(type: String, callbacks: RequestCallbacks<NewRankBean>) = post("answer/rank", mapOf("type" to type), callbacks)
    fun yiDunPhoneAuth(token: String, accessToken: String, callbacks: RequestCallbacks<Any>) = post("answer/yidun_phone", mapOf("token" to token, "accessToken" to accessToken), callbacks)
    fun yiDunVerifyError(userId: String, callbacks: RequestCallbacks<YiDunVerifyErrorBean>) = post("answer/yidun_error", mapOf("userId" to userId), callbacks)
    fun yiDunVerify(userId: String, validate: String, captcha_id: String, callbacks: RequestCallbacks<YiDunVerifyBean>) =
        post("answer/yidun_verify", mapOf("userId" to userId, "validate" to validate, "captcha_id" to captcha_id), callbacks)
    fun yqsTaskDone(userId: String, taskId: String, callbacks: RequestCallbacks<RedPackageBean>) = post("answer/yqs_done", mapOf("userId" to userId, "taskId" to taskId), callbacks)
    fun yyyTaskDone(userId: String, callbacks: RequestCallbacks<RedPackageBean>) = post("answer/yyy_done", mapOf("userId" to userId), callbacks)
    fun signupActivity(callback: SingleRequestCallback<SignupBean>) = post("answer/signup", emptyMap(), callback)
    fun answerQuestion(callbacks: RequestCallbacks<AnswerQuestionBean>) = post("answer/question", emptyMap(), callbacks)
    fun rtaWithdraw(callbacks: RequestCallbacks<RtaWithdrawBean>) = post("answer/rta_withdraw", emptyMap(), callbacks)
}
