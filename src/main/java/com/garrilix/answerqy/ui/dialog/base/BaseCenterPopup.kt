package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.RewardVideoParam
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centre popup of the answer face: initView() once its content is created, onPopupResume() each
 * time it shows and each time its activity comes back while it shows (from a video, a web page).
 */
abstract class BaseCenterPopup(private val hostActivity: Activity) : CenterPopupView(hostActivity) {

    private val hostObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && isShow) onPopupResume()
    }

    open fun initView() {}

    open fun onPopupResume() {}

    override fun onCreate() {
        super.onCreate()
        PopupSupport.init(this)
        (hostActivity as? LifecycleOwner)?.lifecycle?.addObserver(hostObserver)
        initView()
    }

    override fun onShow() {
        super.onShow()
        onPopupResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        (hostActivity as? LifecycleOwner)?.lifecycle?.removeObserver(hostObserver)
        PopupSupport.destroy(this)
    }

    fun showBottomAd(container: ViewGroup?, param: BottomADParam) = PopupSupport.showBottomAd(hostActivity, container, param)

    /** A reward video whose finish comes back as a RewardEvent with the param's position. */
    fun requestRewardVideo(param: RewardVideoParam) = PopupSupport.playRewardVideo(hostActivity, param)
}
