/*
 * Shows a bundled local HTML page in a WebView under a transparent, title-less bar. initData
 * routes the back key through the WebView's history. It also calls setupWebView, which exposes a
 * JavaScript bridge named "android" and a loading listener that drives the bound answer text and
 * the progress bar. urlLoaded limits loading to once per created view: onCreateView clears it and
 * the first onResume loads the page and sets it. onRetry reloads on demand, and onPause, onResume
 * and onDestroyView forward the lifecycle to the WebView.
 */
package com.garrilix.tool_cymt.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.common.helper.TitleBarHelper
import com.garrilix.common.network.Retryable
import com.garrilix.common.web.JsInteraction
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.FragmentToolRushAnswerBinding
import com.garrilix.tool_cymt.viewmodel.ToolRushAnswerViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.DensityHelper
import unnamed.StatusBarUtils
import unnamed.WebLoadingListener

class ToolRushAnswerFragment
    : BaseDbFragment<ToolRushAnswerViewModel, FragmentToolRushAnswerBinding>(), Retryable {

    // Because it is set only on the first onResume, coming back to the fragment keeps the current
    // page, while a recreated view loads the page again.
    private var urlLoaded = false

    override fun initData() {
        // Hands this fragment, as its Retryable, to the binding's uiState variable.
        mDatabind.uiState = this
        mDatabind.webView.apply {
            // Back is consumed only while the WebView has history. Both the down and up events
            // return true, but goBack runs only on ACTION_DOWN, so one press moves back one page.
            // Without history it returns false, and the host handles Back.
            setOnKeyListener { _, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mDatabind.webView.canGoBack()) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        mDatabind.webView.goBack() // goBack()表示返回webView的上一页面
                    }
                    return@setOnKeyListener true
                }
                false
            }

            // A view's key listener only gets key events while it has focus, so both requests let
            // the back handling above work.
            requestFocusFromTouch();
            requestFocus();
        }
        setupWebView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the default page a white background, set apart from the transparent container.
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        TitleBarHelper.adjust(requireActivity(), mDatabind.titlebar.tbTitleBar)
        //容器设置透明
        mDatabind.flContainer.setBackgroundColor(Color.TRANSPARENT)
        mDatabind.titlebar.tvTitle.gone()//标题栏消失
        mDatabind.titlebar.tbTitleBar.setBackgroundColor(Color.TRANSPARENT)//标题栏背景设置透明
        // Clearing the icon leaves the bar with no visible navigation button.
        mDatabind.titlebar.tbTitleBar.navigationIcon = null
        val lp =
            mDatabind.rootLayout.layoutParams as ConstraintLayout.LayoutParams//重新设置一下topToTop
        // The web view's top is pinned to the parent's top.
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        mDatabind.rootLayout.layoutParams = lp
        //设置标题栏高度
        val titleLp = mDatabind.titlebar.tbTitleBar.layoutParams
        // A fixed 37dp bar height, converted to pixels for the current screen density.
        titleLp.height = DensityHelper.dpToPx(37)
        mDatabind.titlebar.tbTitleBar.layoutParams = titleLp
    }

    override fun layoutId() = R.layout.fragment_tool_rush_answer

    private fun setupWebView() {
        mDatabind.webView.apply {
            hostActivity = activity
            initWebView()
            // From API 17 a method is callable from page JavaScript only if it carries
            // @JavascriptInterface, so each override adds the annotation and delegates to
            // JsInteraction. Pages reach them as window.android.
            addJavascriptInterface(object : JsInteraction() {

                @JavascriptInterface
                override fun getAppId(): String {
                    return super.getAppId()
                }

                @JavascriptInterface
                override fun getCurHost(): String {
                    return super.getCurHost()
                }

                @JavascriptInterface
                override fun getUid(): String {
                    return super.getUid()
                }

                @JavascriptInterface
                override fun getVersion(): String {
                    return super.getVersion()
                }

            }, "android")

            setWebLoadingListener(object : WebLoadingListener {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    // Clears any earlier error text whenever a new page starts loading.
                    mDatabind.answer = ""
                }

                override fun onPageFinished(view: WebView, url: String?) {

                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // WebResourceError.getDescription exists only from API 23, so on older devices
                    // the answer stays empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mDatabind.answer = error?.description.toString()
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {

                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    mDatabind.progressBar.apply {
                        progress = newProgress
                        visibility =
                            (newProgress >= 100).takeIf { it }?.let { View.GONE } ?: View.VISIBLE
                    }

                }
            })
        }
    }


    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyStatusBarStyle(activity)
        // Resumes WebView processing paused in onPause.
        mDatabind.webView.onResume()

        if (!urlLoaded) {
            loadLocalPage();
            urlLoaded = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing the flag here makes the next onResume load the page into this new view.
        urlLoaded = false;
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDatabind.webView.apply {
            // Detaches child views and then destroys the WebView, so it must not be used again
            // after onDestroyView.
            removeAllViews()
            destroy()
        }
    }


    private fun loadLocalPage() {
        // Loads index.html from the app's assets folder.
        mDatabind.webView.loadUrl("file:///android_asset/index.html");
    }

    override fun onRetry() {
        // Reloads the local page whatever the state of urlLoaded.
        loadLocalPage()
    }

}
