/*
 * Serves an ARouter route that shows the page named by the "account_manage_url" extra, with
 * JavaScript on, in a bare WebView filling the screen.
 */
package com.garrilix.tool_cymt.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Account management (注销账户): the server's account page, given as "account_manage_url", in a
 * web page.
 */
@Route(path = "/app/AccountDestroyActivity")
class AccountDestroyActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("account_manage_url") ?: "")
    }
}
