/*
 * Each public method names one server path with its form parameters and hands them to one of the
 * two post overloads. Those overloads turn the reified result type into a Gson Type and pass it to
 * call. call runs the blocking NetworkClient.execute on the IO dispatcher inside the view model's
 * scope and parses a code-200 reply's data; any other code, or a parse failure, becomes an error.
 * RequestCallbacks get a RequestFailModel on failure, while SingleRequestCallback gets null
 * through the same onSuccess. NetworkClient.execute adds the uid, app id, channel and version to
 * every request.
 */
package com.garrilix.common.network

import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.*
import com.garrilix.common.bean.BaseRequestBean
import com.garrilix.common.bean.ToolCollectIdiomBean
import com.garrilix.common.bean.ToolDictionaryHomeBean
import com.garrilix.common.bean.ToolGuessPoetryBean
import com.garrilix.common.bean.ToolIdiomAllusionBean
import com.garrilix.common.bean.ToolIdiomAnalysisBean
import com.garrilix.common.bean.ToolIdiomPageBean
import com.garrilix.common.bean.ToolQuestionBean
import com.garrilix.common.bean.ToolUpdateBean
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.bean.ToolUserCollectIdiomsBean
import com.garrilix.common.bean.ToolStartChallengeBean
import com.garrilix.common.bean.ToolUserPageBean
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

    /**
     * Runs on a viewModelScope coroutine. The network wait happens on Dispatchers.IO, and the
     * callbacks run after withContext returns, on the scope's main-thread dispatcher.
     */
    private fun <T> call(
        path: String,
        params: Map<String, Any?>,
        type: Type,
        onSuccess: (T) -> Unit,
        onError: (RequestFailModel) -> Unit
    ) {
        vm.viewModelScope.launch {
            val reply = withContext(Dispatchers.IO) { NetworkClient.execute(path, params) }
            // runCatching turns a Gson exception, from data that doesn't fit type, into a failure
            // instead of letting it escape the coroutine.
            val data: Result<T> = if (reply.code == NetworkClient.CODE_OK) {
                runCatching { NetworkClient.parse<T>(reply.data, type) }
            } else {
                // The exception only marks the failure; the fields onError gets are rebuilt from
                // reply below.
                Result.failure(IllegalStateException(reply.msg))
            }
            // The failure arguments come from reply. A 200 whose data didn't parse gives (true,
            // -1, the parse message). Any other server code c gives (true, c, reply.msg). A
            // non-200 HTTP status or no answer at all gives (false, -1, NetworkClient's message).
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

    /**
     * The anonymous TypeToken subclass is built after T is inlined, so it keeps T's full generic
     * type for Gson, such as a parameterized type, where a plain class literal would lose its type
     * arguments.
     */
    private inline fun <reified T> post(path: String, params: Map<String, Any?>, callbacks: RequestCallbacks<T>) =
        call(path, params, object : TypeToken<T>() {}.type, callbacks.onSuccess, callbacks.onError)

    /**
     * Failures call onSuccess(null), so null means failure. A 200 reply whose data is JSON null
     * also parses to null, and the caller sees the two cases alike.
     */
    private inline fun <reified T> post(path: String, params: Map<String, Any?>, callback: SingleRequestCallback<T>) =
        call<T?>(path, params, object : TypeToken<T>() {}.type, callback.onSuccess) { callback.onSuccess(null) }

    // ---- splash ----
    fun realNameAuth(name: String, idCard: String, callbacks: RequestCallbacks<Any?>) =
        post("app/real_name", mapOf("name" to name, "id_card" to idCard), callbacks)

    // ---- tool ----
    fun requestPage(callback: SingleRequestCallback<ToolIdiomPageBean>) = post("tool/levels", emptyMap<String, Any?>(), callback)

    fun requestRefresh(level: String, questions_num: String, callbacks: RequestCallbacks<ToolQuestionBean>) =
        post("tool/question", mapOf("level" to level, "questions_num" to questions_num), callbacks)

    /**
     * With Any? as T, Gson returns the data in its default shapes, such as maps, lists, strings
     * and doubles.
     */
    fun requestAnswer(level: String, questionsNum: String, callback: SingleRequestCallback<Any?>) =
        post("tool/answer", mapOf("level" to level, "questions_num" to questionsNum), callback)

    fun requestStar(idiomId: String, callbacks: RequestCallbacks<BaseRequestBean>) =
        post("tool/star", mapOf("idiom_id" to idiomId), callbacks)

    fun request(callbacks: RequestCallbacks<ToolDictionaryHomeBean.Result>) = post("tool/dictionary", emptyMap<String, Any?>(), callbacks)

    fun collect(idiom_id: String, callbacks: RequestCallbacks<ToolCollectIdiomBean.Result>) =
        post("tool/collect", mapOf("idiom_id" to idiom_id), callbacks)

    fun requestIdiomDetail(idiomId: String, sy_type: String, callbacks: RequestCallbacks<ToolIdiomAnalysisBean.Result>) =
        post("tool/idiom", mapOf("idiom_id" to idiomId, "sy_type" to sy_type), callbacks)

    fun requestGuessPoetry(callbacks: RequestCallbacks<ToolGuessPoetryBean.Result>) = post("tool/poetry", emptyMap<String, Any?>(), callbacks)

    fun requestSingle(callback: SingleRequestCallback<ToolIdiomAllusionBean>) = post("tool/allusion", emptyMap<String, Any?>(), callback)

    fun requestUser(callbacks: RequestCallbacks<ToolUserBean.Result>) = post("tool/user", emptyMap<String, Any?>(), callbacks)

    fun requestMine(callbacks: RequestCallbacks<ToolUserBean.Result>) = post("tool/mine", emptyMap<String, Any?>(), callbacks)

    /**
     * page is an Int; NetworkClient.execute sends its toString text, so 2 becomes "page=2".
     */
    fun requestCollectList(page: Int, callbacks: RequestCallbacks<ToolUserCollectIdiomsBean.Result>) =
        post("tool/collect_list", mapOf("page" to page), callbacks)

    fun requestUpdate(versionCode: String, callbacks: RequestCallbacks<ToolUpdateBean>) =
        post("tool/update", mapOf("version" to versionCode), callbacks)

    // ---- answer ----
    fun setupList(callbacks: RequestCallbacks<SetupBean>) = post("answer/setup", emptyMap(), callbacks)
    /**
     * emptyMap() takes its Map<String, Any?> type from post's parameter.
     */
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
    /**
     * All five values go out as strings in this order: mapOf keeps insertion order, and execute
     * appends the common fields after them.
     */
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

    // ---- market ----
    fun fetchToolUser(uid: String, callback: SingleRequestCallback<ToolUserPageBean>) =
        post("user/page", mapOf("uid" to uid), callback)

    /**
     * levelId may be null. execute's filterValues drops null values, so level_id is left out of
     * the body rather than sent as the text null.
     */
    fun fetchChallenge(uid: String, levelId: String?, callback: SingleRequestCallback<ToolStartChallengeBean.Result>) =
        post("exam/challenge", mapOf("uid" to uid, "level_id" to levelId), callback)
}
