package unnamed

/** Alipay binding results for the page that started the binding; both default to doing nothing. */
interface ActivityCallbackExtra {
    fun onWithdrawFailed(msg: String) {}

    fun onAlipayBound() {}
}
