/*
 * Hosts a five-tab bottom navigation bar that drives a pager set up by the initToolMain extension.
 * initView binds the view model, wires the pager and the bar, and intercepts long clicks on all
 * five menu items. onNavigationItemSelected then turns each tab tap into a jump to the matching
 * page.
 */
package com.garrilix.tool_cymt.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.example.library_mvvm.base.BaseDbActivity
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.ActivityToolMainBinding
import com.garrilix.tool_cymt.ext.initToolMain
import com.garrilix.tool_cymt.ext.interceptLongClick
import com.garrilix.tool_cymt.viewmodel.ToolMainViewModel
import unnamed.BuildInfo

class ToolMainActivity : BaseDbActivity<ToolMainViewModel, ActivityToolMainBinding>(),
    NavigationBarView.OnItemSelectedListener {


    override fun createObserver() {
        super.createObserver()

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        Log.d("Uid值：",BuildInfo.get().uid())
        // Hands mViewModel to the layout's data binding so binding expressions can read it.
        mDatabind.setViewModel(mViewModel)
        //设置栏目是否有图标图标渐变色
        // A null tint list lets the icons show their own drawable colours instead of a single
        // tint.
        mDatabind.bottomNavigation.itemIconTintList = null
        //设置viewpager2
        mDatabind.viewPager.initToolMain(this)
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        // Long presses on the five listed menu ids are intercepted by the interceptLongClick
        // extension.
        mDatabind.bottomNavigation.interceptLongClick(
            R.id.navigation_one,
            R.id.navigation_two,
            R.id.navigation_three,
            R.id.navigation_four,
            R.id.navigation_five
        )
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        initListener()
    }


    override fun layoutId(): Int = R.layout.activity_tool_main

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The menu ids map in order to pager indices 0 through 4; the false argument switches
        // pages without a scroll animation.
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

            R.id.navigation_four -> {
                mDatabind.viewPager.setCurrentItem(3, false)
                return true
            }

            R.id.navigation_five -> {
                mDatabind.viewPager.setCurrentItem(4, false)
                return true
            }
        }
        // Returning false for any other id tells NavigationBarView not to show that item as
        // selected.
        return false
    }

    private fun initListener() {
    }

}
