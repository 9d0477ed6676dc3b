package unnamed

/**
 * Confirm callback of the app's dialogs, also handed to XPopup's confirm popup (asConfirm) as its
 * confirm listener.
 */
interface ConfirmListener {
    fun onConfirm()
}
