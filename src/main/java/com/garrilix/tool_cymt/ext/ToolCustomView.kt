/*
 * Builds the page hosts for two main screens and blocks long presses on bottom navigation items.
 * Each pager gets a FragmentStateAdapter whose page count equals its offscreen limit, five and
 * three, and swiping is turned off, so pages change only through code.
 */
package com.garrilix.tool_cymt.ext

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garrilix.tool_cymt.fragment.ToolAllusionFragment
import com.garrilix.tool_cymt.fragment.ToolDictionaryFragment
import com.garrilix.tool_cymt.fragment.ToolGuessPoetryFragment
import com.garrilix.tool_cymt.fragment.ToolMainFragment
import com.garrilix.tool_cymt.fragment.ToolMineFragment
import com.garrilix.tool_cymt.fragment.ToolRushAnswerFragment
import com.garrilix.tool_cymt.fragment.ToolUsersFragment
import com.garrilix.tool_cymt.fragment.ToolXiaoMiMainFragment

fun ViewPager2.initToolMain(fragment: FragmentActivity): ViewPager2 {
    isUserInputEnabled = false
    offscreenPageLimit = 5
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 5

        override fun createFragment(position: Int): Fragment {
            // Positions 0 to 3 map to fixed fragments, while position 4 and any other value fall
            // through to ToolUsersFragment, so getItemCount and this mapping must change together.
            return when (position) {
                0 -> ToolMainFragment()
                1 -> ToolDictionaryFragment()
                2 -> ToolRushAnswerFragment()
                3 -> ToolGuessPoetryFragment()
                else -> ToolUsersFragment()
            }
        }
    }
    return this
}
fun ViewPager2.initToolXiaoMiMain(fragment: FragmentActivity): ViewPager2 {
    isUserInputEnabled = false
    offscreenPageLimit = 3
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ToolXiaoMiMainFragment()
                1 -> ToolAllusionFragment()
                else -> ToolMineFragment()
            }
        }
    }
    return this
}
inline fun BottomNavigationView.interceptLongClick(vararg ids: Int) {
    // The cast assumes the navigation's first child is the ViewGroup holding one view per menu
    // item.
    val navigationMenuView: ViewGroup = getChildAt(0) as ViewGroup
    // The id at index i is searched only inside the i-th item view, so ids must be passed in menu
    // order; an id not found there gives null, and the call below throws.
    ids.forEachIndexed { index, itemId ->
        val itemView =
            navigationMenuView.getChildAt(index).findViewById<View>(itemId)
        // Consume the long click on each given menu item
        itemView.setOnLongClickListener {
            true
        }
    }
}
