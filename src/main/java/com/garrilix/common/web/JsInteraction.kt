package com.garrilix.common.web

import android.webkit.JavascriptInterface
import com.garrilix.common.network.NetworkClient
import unnamed.AppVersion
import unnamed.BuildInfo

/** What a web page may ask the app through the JavaScript bridge: who and where the user is. */
open class JsInteraction {
    @JavascriptInterface
    open fun getAppId(): String = BuildInfo.getInstance().appId

    @JavascriptInterface
    open fun getCurHost(): String = NetworkClient.baseUrl()

    @JavascriptInterface
    open fun getUid(): String = BuildInfo.getInstance().uid

    @JavascriptInterface
    open fun getVersion(): String = AppVersion.getVersionName()
}
