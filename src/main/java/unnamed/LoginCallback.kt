package unnamed

import com.garrilix.common.bean.WechatBean

/** Results of a WeChat or Alipay login. */
interface LoginCallback {
    fun onAlipayLoginFailed(msg: String)

    fun onWechatLoginSuccess(data: WechatBean)

    fun onAlipayLoginSuccess()

    fun onWechatLoginFailed(msg: String)
}
