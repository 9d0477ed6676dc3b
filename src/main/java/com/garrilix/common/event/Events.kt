package com.garrilix.common.event

/*
 * The app's EventBus events.
 */

/** A version check's answer: whether a newer version than the installed one is out. */
class AppUpdateEvent(val isUpdateAvailable: Boolean)

/** The home guide has been gone through. */
class GuideFinishEvent

/**
 * A WeChat sign-in answer: the auth code, the user's openId, and the requestCode and tag that the
 * request carried, by which each page knows its own answers.
 */
class LoginEvent(val code: String?, val openId: String?, val requestCode: String?, val tag: String?)

/** The new-user red packet is due. */
class NewUserRedPacketEvent

/** A task is done: its type (a WxRequestCodes.CODE_TASK_* code) and what it gave. */
class TaskDoneEvent(val taskType: Int, val taskResult: Any?)

/** The user passed the identity check started for [position] (a WxRequestCodes code). */
class UserVerifyEvent(val position: Int)

/** An ad of [type] has been watched to its end; [position] is the WxRequestCodes code of what it unlocks. */
class ContinueEvent(val type: Int, val position: Int)

/** A reward video has been watched to its end; [code] is the position its RewardVideoParam carried. */
class RewardEvent(val code: Int)

/** The task list was closed: time for the task interstitial. */
class RenwuCpEvent
