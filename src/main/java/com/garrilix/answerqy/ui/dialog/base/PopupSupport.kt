package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import android.view.ViewGroup
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardEvent
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus

/**
 * What the popup bases share: ads, and the popup's end. A popup shown with isDestroyOnDismiss is
 * destroyed when dismissed, and its EventBus subscription ends with it; one kept for the next show
 * keeps it until its activity ends.
 */
internal object PopupSupport {

    fun destroy(popup: BasePopupView) {
        if (EventBus.getDefault().isRegistered(popup)) {
            EventBus.getDefault().unregister(popup)
        }
    }

    /** The banner under a popup's content; none for VIP users. */
    fun showBottomAd(activity: Activity, container: ViewGroup?, param: BottomADParam) {
        if (container == null || JlApp.getInstance().isVip) return
        FeedAdNativeSinglePresenter.load(activity)
    }

    /** Plays a reward video; once it closes, a RewardEvent reports it with the param's position. */
    fun playRewardVideo(activity: Activity, param: RewardVideoParam) {
        val presenter = AdPresenter.create(activity)
        presenter.setListener { EventBus.getDefault().post(RewardEvent(param.position)) }
        presenter.show(param.type, param.taskId, param.did)
    }
}
