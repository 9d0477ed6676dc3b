package unnamed

/** Results of binding an Alipay account for a payout; both optional. */
interface ActivityCallbackExtra {
    fun onWithdrawFailed(s: String) {}

    fun onAlipayBound() {}
}
