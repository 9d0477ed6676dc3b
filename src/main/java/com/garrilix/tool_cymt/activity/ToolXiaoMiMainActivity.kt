/*
 * Switches a pager between three pages from a bottom navigation bar, on its own layout with the
 * pager set up by initToolXiaoMiMain. initView binds the ToolMainViewModel, clears icon tinting,
 * wires the pager and the bar, and intercepts long clicks on the three tabs. Each tab tap is then
 * mapped to a page index in onNavigationItemSelected.
 */
package com.garrilix.tool_cymt.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.example.library_mvvm.base.BaseDbActivity
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.ActivityToolXiaomiMainBinding
import com.garrilix.tool_cymt.ext.initToolXiaoMiMain
import com.garrilix.tool_cymt.ext.interceptLongClick
import com.garrilix.tool_cymt.viewmodel.ToolMainViewModel
import unnamed.BuildInfo

class ToolXiaoMiMainActivity :BaseDbActivity<ToolMainViewModel, ActivityToolXiaomiMainBinding>(),
    NavigationBarView.OnItemSelectedListener {
    override fun createObserver() {
        super.createObserver()

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        Log.d("Uid值：",BuildInfo.get().uid())
        mDatabind.setViewModel(mViewModel)
        //设置栏目是否有图标图标渐变色
        // A null tint list keeps each icon's own drawable colours.
        mDatabind.bottomNavigation.itemIconTintList = null
        //设置viewpager2
        mDatabind.viewPager.initToolXiaoMiMain(this)
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        // Long presses are intercepted only for the three tab ids that onNavigationItemSelected
        // handles below.
        mDatabind.bottomNavigation.interceptLongClick(
            R.id.navigation_one,
            R.id.navigation_two,
            R.id.navigation_three,
        )
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        initListener()
    }

    override fun layoutId(): Int{
        return R.layout.activity_tool_xiaomi_main
    }

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean{
        // Tabs one to three jump to pager indices 0, 1 and 2 without animation, and returning true
        // marks the tapped item as selected.
        when (item.itemId) {
            R.id.navigation_one -> {
                mDatabind.viewPager.setCurrentItem(0, false)
                return true
            }

            R.id.navigation_two -> {
                mDatabind.viewPager.setCurrentItem(1, false)
                return true
            }

            R.id.navigation_three -> {
                mDatabind.viewPager.setCurrentItem(2, false)
                return true
            }

        }
        // Any other id returns false, so the bar does not select that item.
        return false
    }

    private fun initListener() {
    }
}
