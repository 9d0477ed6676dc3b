package com.garrilix.common.helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import unnamed.StatusBarUtils

/** Title bars of pages drawn under a transparent status bar. */
object TitleBarHelper {
    /** Moves the title bar down below the status bar. */
    @JvmStatic
    fun adjust(activity: Activity, titleBar: View) {
        val lp = titleBar.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = StatusBarUtils.getStatusBarHeight(activity)
        titleBar.layoutParams = lp
    }
}
