/*
 * Drives an idiom quiz screen. refreshQuestion fetches a question for a level and question count
 * into question, or the failure into failure; starIdiom stars an idiom by id and publishes the
 * response; submitAnswer sends the answer request. The text fields start as empty strings so
 * bindings have a value before any request.
 */
package com.garrilix.tool_cymt.viewmodel

import androidx.lifecycle.MutableLiveData

import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.bean.BaseRequestBean
import com.garrilix.common.bean.ToolQuestionBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.SingleRequestCallback
import com.garrilix.common.network.ViewModelRequest

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ToastUtil

class ToolIdiomClearViewModel : BaseViewModel() {

    val answerText = MutableLiveData("")
    val title = MutableLiveData("")
    val resultText = MutableLiveData("")
    val success = MutableLiveData<Boolean>()
    val question = MutableLiveData<ToolQuestionBean?>()
    val failure = MutableLiveData<RequestFailModel>()
    val starResult = MutableLiveData<BaseRequestBean?>()

    /**
     * The success callback is empty, so the answer response updates no LiveData here.
     */
    fun submitAnswer(level: String, questionsNum: String) {
        ViewModelRequest.create(this).requestAnswer(
            level,
            questionsNum,
            SingleRequestCallback(onSuccess = {})
        )
    }

    /**
     * The Int id is sent as a string; a failure shows a toast with the error message and leaves
     * starResult unchanged.
     */
    fun starIdiom(idiomId: Int) {
        ViewModelRequest.create(this).requestStar(
            idiomId.toString(),
            RequestCallbacks(
                onSuccess = { starResult.value = it },
                onError = {
                    ToastUtil.showToast(it.errMsg)
                }
            )
        )
    }

    /**
     * Success and failure go to separate LiveData, so on error observers of question are not
     * notified and the previous question stays.
     */
    fun refreshQuestion(level: String, questions_num: String) {
        ViewModelRequest.create(this).requestRefresh(
            level,
            questions_num,
            RequestCallbacks(
                onSuccess = { question.value = it },
                onError = { failure.value = it }
            )
        )
    }
}
