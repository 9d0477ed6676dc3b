// Plain stand-in for the ad SDK wrapper (com.garrilix.ad, not served): no ads are shown, called members only.
package com.garrilix.ad.msdk.presenter

import android.app.Activity

/** Feed ads: there is nothing to preload. */
class FeedAdNativeSinglePresenter {
    companion object {
        fun load(activity: Activity) {}
    }
}
