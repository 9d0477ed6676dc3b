package unnamed

/** Splash ad callbacks: the loading progress is done, the ad is closed. */
interface DismissListener {
    fun onAdDismiss()
    fun onFinishProgress()
}
