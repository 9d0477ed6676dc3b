package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import com.garrilix.common.bean.RewardVideoParam
import com.lxj.xpopup.core.BottomPopupView

/** A bottom sheet of the answer face. */
abstract class BaseBottomPopup(private val hostActivity: Activity) : BottomPopupView(hostActivity) {

    override fun onCreate() {
        super.onCreate()
        PopupSupport.init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        PopupSupport.destroy(this)
    }

    /** A reward video whose finish comes back as a RewardEvent with the param's position. */
    fun showRewardVideo(param: RewardVideoParam) = PopupSupport.playRewardVideo(hostActivity, param)
}
