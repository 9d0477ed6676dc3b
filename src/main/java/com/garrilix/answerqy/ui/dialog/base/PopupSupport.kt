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
 * What the popup bases share: ads, and the popup's end. A popup is destroyed when dismissed, so
 * a later show builds it anew, and its EventBus subscription ends with it (set once the content
 * is created: the builder's asCustom hands the popup its own settings before that).
 */
internal object PopupSupport {

    fun init(popup: BasePopupView) {
        popup.popupInfo.isDestroyOnDismiss = true
    }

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
