// Plain stand-in for the ad SDK wrapper (com.garrilix.ad, not served): no ads are shown, called members only.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Reward video. show() "plays" the ad at once and it closes at once; postDelay(type, activity)
 * then reports (type, code of the ad shown) through [onAdFinished], posted to the main thread.
 * The callers hand type 5000: the continue event their @Subscribe waits for.
 */
class AdPresenter private constructor() {
    private var listener: Listener? = null
    private var code = 0

    fun interface Listener {
        fun onAdClose()
    }

    fun preload() {}

    fun show(code: Int, taskId: String, did: String) {
        this.code = code
        listener?.onAdClose()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun postDelay(type: Int, activity: Activity) {
        val shown = code
        Handler(Looper.getMainLooper()).post { onAdFinished?.invoke(type, shown) }
    }

    companion object {
        private val shared = AdPresenter()

        /**
         * Where a finished ad is reported: (type, code). The app's event layer sets it to post its
         * continue event (com.garrilix.common.event.ContinueEvent, the project's own class); unset,
         * the report goes nowhere.
         */
        @JvmStatic
        var onAdFinished: ((type: Int, code: Int) -> Unit)? = null

        @JvmStatic
        fun getInstance(activity: Activity): AdPresenter = shared

        @JvmStatic
        fun create(activity: Activity): AdPresenter = AdPresenter()
    }
}
