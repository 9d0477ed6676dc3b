/*
 * Serves the answer home screen by keeping one LiveData per server call. Each request method
 * builds a ViewModelRequest with create(this) and writes the callback result into its matching
 * field. Resource-wrapped fields such as answerHome, rank, gameTaskList, energy, gradeList and
 * setup move from loading to success or error. Their loading and error states are applied only
 * while no data has been loaded, so a failed refresh leaves earlier content on screen. Plain
 * fields get the bean on success and null on failure, or true/false for Boolean results, so
 * observers must read null or false as failure.
 */
package com.garrilix.answerqy.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.AnswerHomeBean
import com.garrilix.common.bean.AnswerNewQYResultBean
import com.garrilix.common.bean.ExitAppBean
import com.garrilix.common.bean.GameTaskResultBean
import com.garrilix.common.bean.GradeListBean
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.NewGameTaskBean
import com.garrilix.common.bean.NewRankBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.SendCodeBean
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.SignInResultBean
import com.garrilix.common.bean.TakeDoubleRedBean
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.bean.TakeRedPocketBean
import com.garrilix.common.bean.UserUpgradeBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.network.Resource
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.SingleRequestCallback
import com.garrilix.common.network.ViewModelRequest
import unnamed.BuildInfo
import unnamed.ToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnswerHomeViewModel : BaseViewModel() {

    // 首页信息
    val answerHome = MutableLiveData<Resource<AnswerHomeBean>>()

    // 报名返回值
    val signupMessage = MutableLiveData<String>()

    // 领取红包
    val redPocket = MutableLiveData<TakeRedPocketBean>()

    // 领取双倍红包
    val doubleRed = MutableLiveData<TakeDoubleRedBean>()

    // 退出提示
    val exitApp = MutableLiveData<ExitAppBean>()

    // 签到数据
    val signInHome = MutableLiveData<SignInDataHomeBean>()

    // 领取签到状态
    val signInResult = MutableLiveData<SignInResultBean>()

    // 排行榜数据
    val rank = MutableLiveData<Resource<NewRankBean>>()


    // 答题结果
    val answerResult = MutableLiveData<AnswerNewQYResultBean>()

    // 任务列表
    val gameTaskList = MutableLiveData<Resource<NewGameTaskBean>>()

    /**
     * Cache of task items keyed by the parsed is_new value. Within this class it is only read, by
     * the error path of requestGameTaskList. A LinkedHashMap keeps insertion order and accepts the
     * null key the type allows.
     */
    val taskItems: MutableMap<Int?, List<NewGameTaskBean.TaskItemBean>?> = LinkedHashMap()
    val taskCounts: MutableMap<Int, Int?> = LinkedHashMap()

    // 任务完成
    val gameTaskRed = MutableLiveData<GameTaskResultBean>()

    // 发送短信
    val sendCode = MutableLiveData<SendCodeBean>()

    // 绑定手机的手机号和短信验证码（安全验证弹窗双向绑定）
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    // 绑定手机状态
    val bindMobileStatus = MutableLiveData<Boolean>()

    // rta校验
    val rtaTarget = MutableLiveData<RtaIsTargetBean>()

    val statusMessage = MutableLiveData<String>()
    val pageStatus = MutableLiveData<String>()
    val verifyFlag = MutableLiveData<Boolean>()

    val rankFlag = MutableLiveData<Boolean>()

    // 易盾token校验结果
    val yiDunAuthStatus = MutableLiveData<Boolean>()

    val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean>()

    val yiDunVerify = MutableLiveData<YiDunVerifyBean>()

    val withdrawStatus = MutableLiveData<Boolean>()

    val yqsTaskRedPacket = MutableLiveData<RedPackageBean>()

    val yyyTaskRedPacket = MutableLiveData<RedPackageBean>()

    val energy = MutableLiveData<Resource<TakeEnergyBean>>()

    val lifeEnergy = MutableLiveData<TakeEnergyBean>()

    val life = MutableLiveData<LiveBean>()

    val answerLife = MutableLiveData<LiveBean>()

    // 升级结果
    val userUpgrade = MutableLiveData<UserUpgradeBean>()

    // 等级列表
    val gradeList = MutableLiveData<Resource<GradeListBean>>()

    // 设置列表
    val setup = MutableLiveData<Resource<SetupBean>>()

    /**
     * Starts at 1, so an observer gets a level as soon as it subscribes, before any server value
     * exists.
     */
    val currentLevel = MutableLiveData<Int>(1)

    // 设置列表
    fun requestSetupList() {
        // Loading is emitted only when nothing is shown yet. On the first call the value is null
        // and becomes loading; on a refresh after success the old list stays and no loading state
        // replaces it.
        if (setup.value?.data == null) {
            setup.value = Resource.loading(null)
        }

        // The callbacks write with setValue, which LiveData allows only on the main thread.
        ViewModelRequest.create(this).setupList(RequestCallbacks(onSuccess = { bean ->
            setup.value = Resource.success(bean)
        }, onError = { requestFailModel ->
            if (setup.value?.data == null) {
                // If a success was already stored, a later failure is silent and the old data
                // stays.
                setup.value = Resource.error(requestFailModel.errMsg)
            }
        }))
    }


    // 等级列表
    fun requestGradeList() {
        // Same first-load-only loading rule as requestSetupList.
        if (gradeList.value?.data == null) {
            gradeList.value = Resource.loading(null)
        }

        ViewModelRequest.create(this).gradeList(RequestCallbacks(onSuccess = { bean ->
            gradeList.value = Resource.success(bean)
        }, onError = { requestFailModel ->
            if (gradeList.value?.data == null) {
                // A failure after an earlier success leaves the stored list untouched.
                gradeList.value = Resource.error(requestFailModel.errMsg)
            }
        }))
    }



    // 增加生命
    fun requestAddLife() {
        // Calls the same addLife endpoint as requestAnswerLife but publishes into life, so
        // observers of answerLife do not react to this call. A failure stores null.
        ViewModelRequest.create(this).addLife(RequestCallbacks(onSuccess = { bean ->
            life.value = bean
        }, onError = { requestFailModel ->
            life.value = null
        }))
    }

    // 领取双倍红包
    fun requestTakeDoubleRed(did: String) {
        // The did argument is passed through unchanged. A failure stores null in doubleRed.
        ViewModelRequest.create(this).takeDoubleRed(did,
            RequestCallbacks(onSuccess = {
                doubleRed.value = it
            }, onError = {
                doubleRed.value = null
            })
        )
    }

    // 领取能量
    fun requestTakeEnergy() {
        // Calls the same takeEnergy endpoint as requestLifeOver, which publishes into lifeEnergy
        // instead. This one keeps the Resource first-load rule.
        if (energy.value?.data == null) {
            energy.value = Resource.loading(null)
        }

        ViewModelRequest.create(this).takeEnergy(RequestCallbacks(onSuccess = { bean ->
            energy.value = Resource.success(bean)
        }, onError = { requestFailModel ->
            if (energy.value?.data == null) {
                energy.value = Resource.error(requestFailModel.errMsg)
            }
        }))
    }

    // 提现
    fun requestApplyWithdraw(phone: String, pay_type: String) {
        // The response bean is ignored. Only success or failure reaches withdrawStatus as true or
        // false.
        ViewModelRequest.create(this).applyWithdraw(phone, pay_type,
            RequestCallbacks(onSuccess = { bean ->
                withdrawStatus.value = true
            }, onError = { requestFailModel ->
                withdrawStatus.value = false
            })
        )
    }

    // 发送短信验证码
    fun requestSendVerifyCode(phone: String) {
        // sendCode gets null on failure, so observers must check for null before reading the bean.
        ViewModelRequest.create(this).sendVerifyCode(phone,
            RequestCallbacks(onSuccess = {
                sendCode.value = it
            }, onError = {
                sendCode.value = null
            })
        )
    }

    /**
     * Sends phone and the SMS code yzm. The outcome is reduced to true or false in
     * bindMobileStatus.
     */
    fun requestBindMobile(phone: String, yzm: String) {
        ViewModelRequest.create(this).bindMobile(phone, yzm, RequestCallbacks(onSuccess = {
            bindMobileStatus.value = true
        }, onError = {
            bindMobileStatus.value = false
        }))
    }

    // 领取红包
    fun requestTakeRedPocket() {
        // Stores the bean on success and null on failure.
        ViewModelRequest.create(this).takeRedPocket(RequestCallbacks(onSuccess = {
            redPocket.value = it
        }, onError = {
            redPocket.value = null
        }))
    }

    // 答题结果
    fun requestAnswerResult() {
        // Stores null on failure so the observer can tell the request failed.
        ViewModelRequest.create(this).answerResult(RequestCallbacks(onSuccess = {
            answerResult.value = it
        }, onError = {
            answerResult.value = null
        }))
    }

    // 游戏任务红包
    fun requestGameTaskRed(task_id: String) {
        // task_id is passed through unchanged. A failure stores null in gameTaskRed.
        ViewModelRequest.create(this).gameTaskRed(task_id, RequestCallbacks(onSuccess = {
            gameTaskRed.value = it
        }, onError = {
            gameTaskRed.value = null
        }))
    }

    // 任务列表
    fun requestGameTaskList(is_new: String) {
        // Loading is shown only before the first list arrives.
        if (gameTaskList.value?.data == null) {
            gameTaskList.value = Resource.loading(null)
        }

        // A null bean or an empty taskList becomes noData carrying the bean rather than success.
        // On failure is_new is parsed with toInt, so it must be a numeric string such as "1", or a
        // NumberFormatException is thrown inside the error callback.
        ViewModelRequest.create(this).gameTaskList(is_new, RequestCallbacks(onSuccess = { bean ->
            if (bean?.taskList.isNullOrEmpty())
                gameTaskList.value = Resource.noData(bean)
            else
                gameTaskList.value = Resource.success(bean)
        }, onError = { requestFailModel ->
            val key = is_new.toInt()
            if (!taskItems[key].isNullOrEmpty()) { //有缓存显示缓存任务列表
                // When taskItems has a non-empty list for that key, the list is wrapped in a new
                // bean and published as success. Observers then cannot tell cached tasks from
                // fresh ones.
                val bean = NewGameTaskBean(taskItems[key])
                gameTaskList.value = Resource.success(bean)
            } else {
                // Reached only when the cache for this is_new is missing or empty. Unlike the
                // other Resource fields, this error replaces any list already shown.
                gameTaskList.value = Resource.error(requestFailModel.errMsg)
            }
        }))
    }

    // 退出提示
    fun requestAnswerExitApp() {
        // Stores null on failure.
        ViewModelRequest.create(this).answerExitApp(
            RequestCallbacks(onSuccess = {
                exitApp.value = it
            }, onError = {
                exitApp.value = null
            })
        )
    }

    // rta校验
    fun requestRtaIsTarget() {
        // Stores the bean on success and null on failure.
        ViewModelRequest.create(this).rtaIsTarget(
            RequestCallbacks(onSuccess = {
                rtaTarget.value = it
            }, onError = {
                rtaTarget.value = null
            })
        )
    }

    // 首页信息查询
    fun requestAnswerHome() {
        // Follows the same first-load-only loading and error rule as the other Resource fields.
        if (answerHome.value?.data == null) {
            answerHome.value = Resource.loading(null)
        }

        ViewModelRequest.create(this).answerHome(
            RequestCallbacks(onSuccess = { bean ->
                answerHome.value = Resource.success(bean)
            }, onError = { requestFailModel ->
                if (answerHome.value?.data == null) {
                    answerHome.value = Resource.error(requestFailModel.errMsg)
                }
            })
        )
    }


    // 答题签到列表结果
    fun requestAnswerSignInList() {
        // Failure is ignored. signInHome keeps its previous value and observers receive nothing.
        ViewModelRequest.create(this).answerSignInList(
            RequestCallbacks(onSuccess = {
                signInHome.value = it
            }, onError = {})
        )
    }

    // 答题签到
    fun requestAnswerSignIn(type: String, money: String, withdraw_id: String, pay_type: String, prepay: String) {
        // All five arguments are forwarded in the order given. A failure stores null in
        // signInResult.
        ViewModelRequest.create(this).answerSignIn(type, money, withdraw_id, pay_type, prepay,
            RequestCallbacks(onSuccess = {
                signInResult.value = it
            }, onError = {
                signInResult.value = null
            })
        )
    }


    // 升级
    fun requestUpgrade(is_look_ad: String, up_type: String) {
        // The caller's up_type is copied into the bean before it is published, so the observer
        // knows which upgrade kind the result belongs to. On failure the server message is toasted
        // and userUpgrade is not changed.
        ViewModelRequest.create(this).upgrade(is_look_ad, up_type,
            RequestCallbacks(onSuccess = { bean ->
                bean?.up_type = up_type
                userUpgrade.value = bean
            }, onError = {
                ToastUtil.showToast(it.errMsg)
            })
        )
    }

    // 生命结束
    fun requestLifeOver() {
        // Uses the takeEnergy endpoint but publishes the raw bean into lifeEnergy, or null on
        // failure, with no Resource state.
        ViewModelRequest.create(this).takeEnergy(RequestCallbacks(onSuccess = { bean ->
            lifeEnergy.value = bean
        }, onError = { requestFailModel ->
            lifeEnergy.value = null
        }))
    }

    // 答题生命
    fun requestAnswerLife() {
        // Same addLife endpoint as requestAnswerLife's twin, requestAddLife, but its results go
        // only to answerLife.
        ViewModelRequest.create(this).addLife(RequestCallbacks(onSuccess = { bean ->
            answerLife.value = bean
        }, onError = { requestFailModel ->
            answerLife.value = null
        }))
    }

    // 排行
    fun requestRank(type: String) {
        // One LiveData serves every rank type. Loading is skipped once any data exists, so after
        // switching type the previous type's list stays until the new one arrives.
        if (rank.value?.data == null) {
            rank.value = Resource.loading(null)
        }

        ViewModelRequest.create(this).rank(type, RequestCallbacks(onSuccess = { bean ->
            rank.value = Resource.success(bean)
        }, onError = { requestFailModel ->
            if (rank.value?.data == null) {
                // A failure for a new type also keeps the previous type's list on screen.
                rank.value = Resource.error(requestFailModel.errMsg)
            }
        }))
    }

    // 易盾手机号认证
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        // The outcome is reduced to true or false in yiDunAuthStatus.
        ViewModelRequest.create(this).yiDunPhoneAuth(token, accessToken, RequestCallbacks(onSuccess = {
            yiDunAuthStatus.value = true
        }, onError = {
            yiDunAuthStatus.value = false
        }))
    }

    // 上报易盾验证错误
    fun reportYiDunVerifyError() {
        // userId is read from BuildInfo at the moment of the call, not passed in by the caller.
        ViewModelRequest.create(this).yiDunVerifyError(BuildInfo.get().userId,
            RequestCallbacks(onSuccess = {
                yiDunVerifyError.value = it
            }, onError = {
                yiDunVerifyError.value = null
            })
        )
    }

    // 易盾验证
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        // Sends the userId together with the captcha validate value and captcha_id. A failure
        // stores null in yiDunVerify.
        ViewModelRequest.create(this).yiDunVerify(BuildInfo.get().userId, validate, captcha_id,
            RequestCallbacks(onSuccess = {
                yiDunVerify.value = it
            }, onError = {
                yiDunVerify.value = null
            })
        )
    }

    // yqs任务完成上报
    fun requestYqsTaskDone(taskId: String) {
        // The red packet from a finished yqs task goes to yqsTaskRedPacket, or null on failure.
        ViewModelRequest.create(this).yqsTaskDone(BuildInfo.get().userId, taskId,
            RequestCallbacks(onSuccess = {
                yqsTaskRedPacket.value = it
            }, onError = {
                yqsTaskRedPacket.value = null
            })
        )
    }

    // yyy任务完成上报
    fun requestYyyTaskDone() {
        // The yyy task report needs only the userId. A failure stores null in yyyTaskRedPacket.
        ViewModelRequest.create(this).yyyTaskDone(BuildInfo.get().userId,
            RequestCallbacks(onSuccess = {
                yyyTaskRedPacket.value = it
            }, onError = {
                yyyTaskRedPacket.value = null
            })
        )
    }

    // 活动报名
    fun requestSignupActivity() {
        // A null bean is stored as "0". A "0" shows the failure toast, using the default text
        // when msg is empty.
        ViewModelRequest.create(this).signupActivity(SingleRequestCallback(onSuccess = { bean ->
            val success = bean?.bm_is_success ?: "0"
            signupMessage.value = success
            if (success == "0") {
                ToastUtil.showToast(if (!TextUtils.isEmpty(bean?.msg)) bean?.msg else "报名失败")
            } else {
                // Any value other than "0" takes this branch, not only "1".
                ToastUtil.showToast("报名成功")
            }
        }))
    }
}
