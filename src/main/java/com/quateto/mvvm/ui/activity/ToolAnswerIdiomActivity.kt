/*
 * Shows an AnswerIdiomToolFragment as the whole screen. onCreate first initialises the AppHelper
 * singleton, then keeps the screen on, sets the shared fragment layout and loads the fragment as
 * the root. The intent's extras are passed on as the fragment's arguments. initImmersionBar gives
 * white status and navigation bars with dark status-bar text.
 */
package com.quateto.mvvm.ui.activity

import android.os.Bundle
import android.view.WindowManager
import com.quateto.base.BaseFragmentActivity
import com.quateto.market.fragment.AnswerIdiomToolFragment
import com.gyf.immersionbar.ImmersionBar
import com.kwad.sdk.R
import unnamed.AppHelper

class ToolAnswerIdiomActivity : BaseFragmentActivity(){


    private lateinit var answerIdiomFragment: AnswerIdiomToolFragment


    private fun addFragment() {
        answerIdiomFragment = AnswerIdiomToolFragment()
        answerIdiomFragment.arguments = intent.extras
        loadRootFragment(answerIdiomFragment, R.id.content)
    }

    override fun initImmersionBar() {
            val immersionBar = ImmersionBar.with(this)
            immersionBar.fitsSystemWindows(true)
            immersionBar.statusBarColor("#ffffff")
            immersionBar.navigationBarColor("#ffffff")
            immersionBar.statusBarDarkFont(true, 0.2f)
            immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.getInstance().init()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The content view is set before addFragment, so the container the fragment loads into
        // already exists.
        setContentView(com.leying.cymt.R.layout.activity_fragment)
        addFragment()
    }


}
