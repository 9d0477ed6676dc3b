/*
 * Shows the user's collected idioms in a four-column grid with pull-to-refresh and paging, and
 * opens an idiom's analysis screen when one is tapped. initView sets up the status bar, the grid
 * and the listeners, and initData binds this fragment as the retry target and requests the first
 * page. createObserver turns each result from the view model into adapter updates and
 * refresh-indicator state. It appends items when the view model's currentPage() is above 1 and
 * replaces the list otherwise. An app-wide refresh flag also reloads the list and is set back to
 * false once handled.
 */
package com.garrilix.tool_cymt.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.example.library_mvvm.utils.decoration.GridSpacingItemDecoration
import com.garrilix.common.app.appViewModel
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolUserCollectAdapter
import com.garrilix.tool_cymt.databinding.FragmentToolUserCollectBinding
import com.garrilix.tool_cymt.viewmodel.ToolUserCollectViewModel
import unnamed.DensityHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils
import unnamed.ViewClickBinder

class ToolUserCollectFragment : BaseDbFragment<ToolUserCollectViewModel, FragmentToolUserCollectBinding>(),
    Retryable {

    private val adapter by lazy { ToolUserCollectAdapter() }

    private fun initEvent() {
        ViewClickBinder.bindClick(mDatabind.ivBack) {
            requireActivity().finish()
        }
        // Tapping an idiom opens ToolIdiomAnalysisFragment in a BaseReplaceFragmentActivity,
        // passing the item's idiom_id and a reference type of 2.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            BaseReplaceFragmentActivity.start(
                ToolIdiomAnalysisFragment(), activity,
                bundleOf("idiom_id" to item.idiom_id, "idiom_refer_type" to 2)
            )
        }
        mDatabind.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.refresh()
                // Stop the indicator if no result has arrived in time
                mDatabind.root.postDelayed({
                    mDatabind.smartRefreshLayout.finishRefresh(false)
                }, 4000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.loadMore()
                // This is the same fallback as for refresh: after 4000 ms the load-more indicator
                // is stopped and marked as failed.
                mDatabind.root.postDelayed({
                    mDatabind.smartRefreshLayout.finishLoadMore(false)
                }, 4000)
            }
        })
    }

    private fun initStatusBar() {
        StatusBarUtils.makeStatusBarTransparent(activity)
        StatusBarPadder.applyTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun initRecyclerView() {
        mDatabind.rvIdiom.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // Four columns to match the layout manager, with 27 dp of spacing converted to pixels.
            addItemDecoration(GridSpacingItemDecoration(4, DensityHelper.dpToPx(27), false))
            adapter = this@ToolUserCollectFragment.adapter
        }
    }

    override fun createObserver() {
        mViewModel.collectLiveData().observe(this, Observer {
            // Returns before touching the binding when the fragment can no longer update its
            // views.
            if (isFragmentInvalid()) return@Observer
            mDatabind.user = it
            val result = it?.data
            when (it?.status) {
                Status.SUCCESS, Status.EMPTY -> {
                    mDatabind.smartRefreshLayout.apply {
                        // Load-more is allowed only when the server reports more than one page; a
                        // null result counts as 0 pages and disables it.
                        setEnableLoadMore((result?.last_page ?: 0) > 1)
                        finishLoadMore(true)
                        finishRefresh(true)
                        setEnableRefresh(true)
                        // A page above 1 adds to the current items, while page 1 clears and
                        // replaces them, so a refresh does not duplicate entries.
                        if (mViewModel.currentPage() > 1) {
                            adapter.addData(result?.list ?: emptyList())
                        } else {
                            adapter.data.clear()
                            adapter.setList(result?.list)
                        }
                        // For example, page 3 with last_page 3 shows "no more data"; with a null
                        // result last_page becomes 0, so any page of 0 or more sets it.
                        setNoMoreData(mViewModel.currentPage() >= (result?.last_page ?: 0))
                    }
                }

                // On error only the indicators stop, marked as failed, and the items already shown
                // stay in the list.
                Status.ERROR -> {
                    mDatabind.smartRefreshLayout.apply {
                        finishLoadMore(false)
                        finishRefresh(false)
                    }
                }

                else -> {}
            }
        })
        appViewModel().refreshEvent().observeInFragment(this@ToolUserCollectFragment, Observer {
            if (it) {
                mViewModel.refresh()
                // Setting the flag back to false keeps the same true value from triggering the
                // refresh again.
                appViewModel().refreshEvent().value = false
            }
        })
    }

    override fun initData() {
        // The layout's retry action calls onRetry() through this binding.
        mDatabind.loadState = this
        mViewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initRecyclerView()
        initEvent()
    }

    override fun layoutId() = R.layout.fragment_tool_user_collect

    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyStatusBarStyle(activity)
    }

    override fun onRetry() {
        mViewModel.refresh()
    }

}
