/*
 * Shows the idiom game levels as a list and opens a chosen level in a new screen. The view model
 * reloads the page data on every onResume, and the pageData observer puts the non-empty level list
 * into the adapter. Tapping a row starts BaseReplaceFragmentActivity hosting
 * ToolIdiomClearFragment, with the level's title, questions_num and level passed as arguments.
 */
package com.garrilix.tool_cymt.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.common.bean.ToolIdiomPageBean
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolIdiomPageAdapter
import com.garrilix.tool_cymt.databinding.FragmentToolMainBinding
import com.garrilix.tool_cymt.viewmodel.ToolMainViewModel
import unnamed.DensityHelper
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils

/**
 * 成语大闯关
 */
class ToolMainFragment : BaseDbFragment<ToolMainViewModel, FragmentToolMainBinding>() {

    /**
     * Created once on first use in initView and reused for every reload.
     */
    private val idiomAdapter by lazy { ToolIdiomPageAdapter() }

    override fun layoutId(): Int = R.layout.fragment_tool_main

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The top padding equals the status bar height so content is not drawn under the
        // transparent bar; this is skipped when no activity is attached.
        activity?.let {
            StatusBarUtils.makeStatusBarTransparent(it)
            StatusBarPadder.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(it))
        }
        mDatabind.recyclerView.apply {
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityHelper.dpToPx(20),
                    0,
                    false
                )
            )
            adapter = idiomAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initData refreshes the list each time the screen comes back
        // into view.
        mViewModel.loadPageData()
    }

    override fun createObserver() {
        mViewModel.pageData.observe(this) {
            showLevelList(it)
        }
    }

    private fun showLevelList(pageData: ToolIdiomPageBean?) {
        // A null or empty list leaves the adapter showing what it already had.
        pageData?.level_list?.takeIf { it.isNotEmpty() }?.let { levelList ->
            idiomAdapter.apply {
                // The listener is set again on each load; it reads the row at the clicked position
                // from the current data when the tap happens.
                setOnItemClickListener { _, _, position ->
                    openLevel(data[position] as ToolIdiomPageBean.LevelBean)
                }
                setList(levelList)
            }
        }
    }

    private fun openLevel(levelItem: ToolIdiomPageBean.LevelBean?) {
        // A null item opens nothing.
        levelItem?.let {
            BaseReplaceFragmentActivity.start(ToolIdiomClearFragment(), mActivity, bundleOf(
                Pair("title", levelItem.title),
                Pair("questions_num", levelItem.questions_num),
                Pair("level", levelItem.level)
            ))
        }
    }

}
