/*
 * Wraps WebView so one caller-set WebLoadingListener receives the page's start, finish, progress
 * and error events, and so the WebView's request to close its window finishes hostActivity. The
 * listener and hostActivity are fields read anew at each event, so either may be set before or
 * after initWebView; initWebView itself must run before a page loads, or the page is handled by
 * the default clients.
 */
package com.garrilix.common.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: initWebView turns on JavaScript and storage and passes the page's loading
 * steps to the WebLoadingListener. A page that closes its window finishes the host activity.
 */
class JLWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /**
     * Left null, a window-close request from the page does nothing.
     */
    var hostActivity: Activity? = null
    private var loadingListener: WebLoadingListener? = null

    fun setWebLoadingListener(listener: WebLoadingListener) {
        loadingListener = listener
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Each override only forwards its arguments; with no listener set the event is dropped.
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                loadingListener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                loadingListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                loadingListener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                loadingListener?.onProgressChanged(view, newProgress)
            }

            // A request to close the page's window ends the whole screen, not just this view.
            override fun onCloseWindow(window: WebView?) {
                hostActivity?.finish()
            }
        }
    }
}
