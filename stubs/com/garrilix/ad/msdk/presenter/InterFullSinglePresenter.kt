// Plain stand-in for the ad SDK wrapper (com.garrilix.ad, not served): no ads are shown, called members only.
package com.garrilix.ad.msdk.presenter

import android.app.Activity

/** Interstitial ad: showAd "plays" it and it closes at once; nobody waits for its close. */
class InterFullSinglePresenter private constructor() {
    fun showAd(scene: Int, activity: Activity) {}

    companion object {
        private val shared = InterFullSinglePresenter()

        fun load(activity: Activity) {}

        fun getInstance(activity: Activity): InterFullSinglePresenter = shared
    }
}
