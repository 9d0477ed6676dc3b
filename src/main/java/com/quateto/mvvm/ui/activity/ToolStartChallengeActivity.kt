/*
 * Hosts a ToolStartChallengeFragment as the root fragment of a screen that stays on. Setup runs in
 * a fixed order: AppHelper init, the keep-screen-on flag, the activity_fragment layout, then the
 * fragment. The system bars are white, with dark status-bar text.
 */
package com.quateto.mvvm.ui.activity

import android.os.Bundle
import android.view.WindowManager
import com.quateto.base.BaseFragmentActivity
import com.quateto.mvvm.ui.fragment.ToolStartChallengeFragment
import com.gyf.immersionbar.ImmersionBar
import com.kwad.sdk.R
import unnamed.AppHelper

class ToolStartChallengeActivity : BaseFragmentActivity() {

    private lateinit var toolFragment: ToolStartChallengeFragment
    
    private fun addFragment() {
        toolFragment = ToolStartChallengeFragment()
        // When the activity was started without extras, intent.extras is null, so the fragment
        // gets null arguments.
        toolFragment.arguments = intent.extras
        loadRootFragment(toolFragment, R.id.content)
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
        setContentView(com.leying.cymt.R.layout.activity_fragment)
        addFragment()
    }

}
