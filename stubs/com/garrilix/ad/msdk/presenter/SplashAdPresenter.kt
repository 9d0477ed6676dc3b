// Plain stand-in for the ad SDK wrapper (com.garrilix.ad, not served): no ads are shown, called members only.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import unnamed.DismissListener

/** Splash ad: loadAd() "plays" it at once and reports (posted to the main thread) progress done and ad dismissed. */
class SplashAdPresenter(
    activity: Activity,
    container: FrameLayout,
    bottomLayout: RelativeLayout,
    private val listener: DismissListener,
    skipView: TextView
) {
    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            listener.onFinishProgress()
            listener.onAdDismiss()
        }
    }

    fun pause() {}

    fun resume() {}

    fun stop() {}
}
