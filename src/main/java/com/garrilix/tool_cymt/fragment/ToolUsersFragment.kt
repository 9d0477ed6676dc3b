/*
 * Shows the user's profile page: an avatar and a vertical list of menu items loaded through the
 * view model. Data is requested on the first onResume of each created view, because onCreateView
 * resets the loaded flag and onResume sets it after loading; onRetry reloads at any time. Each
 * observed result is bound to the layout, but the avatar and list change only on SUCCESS with
 * non-null data. A tap routes by the item's content: the collect entry opens
 * ToolUserCollectFragment, the "zhgl" url opens the account destroy route, and every other item
 * opens a web page.
 */
package com.garrilix.tool_cymt.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebViewActivity
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolUserAdapter
import com.garrilix.tool_cymt.databinding.FragmentToolUsersBinding
import com.garrilix.tool_cymt.viewmodel.ToolUserViewModel
import unnamed.RouteNavigator
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils

class ToolUsersFragment : BaseDbFragment<ToolUserViewModel, FragmentToolUsersBinding>(), Retryable {
    private val adapter by lazy { ToolUserAdapter() }

    // Data is loaded once per created view, on the first resume
    private var loaded = false

    private fun initStatusBar() {
        StatusBarUtils.makeStatusBarTransparent(activity)
        StatusBarPadder.applyTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun initRecyclerView() {
        mDatabind.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ToolUsersFragment.adapter
        }
    }

    private fun initItemClick() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).apply {
                when {
                    // The item is matched by its display text against the mine_collect string
                    // resource, so the text has to equal that string exactly.
                    TextUtils.equals(text, getString(R.string.mine_collect)) -> {
                        BaseReplaceFragmentActivity.start(ToolUserCollectFragment(), activity)
                    }

                    // The item is matched on its url value, and the route receives the item's
                    // zx_url as account_manage_url.
                    TextUtils.equals(url, "zhgl") -> {
                        RouteNavigator.navigate("/app/AccountDestroyActivity", bundleOf(
                            "account_manage_url" to zx_url
                        ))
                    }

                    else -> {
                        // All other items open their url in WebViewActivity, using the item text as
                        // the title.
                        Intent(context, WebViewActivity::class.java)
                            .apply { putExtras(bundleOf("Url" to url, "Title" to text)) }
                            .run(::startActivity)
                    }
                }
            }
        }

    }

    private fun loadData() {
        mViewModel.loadUser()
    }

    override fun createObserver() {
        mViewModel.userLiveData().observe(this, Observer {
            mDatabind.user = it
            if (isFragmentInvalid()) return@Observer
            // A null data field skips the update, so the previous avatar and list stay in place.
            it?.data?.also { result ->
                when (it.status) {
                    Status.SUCCESS -> {
                        mDatabind.avatarUrl = result.user_img
                        adapter.setList(result.aboutList)
                    }
                    else -> {}
                }
            }
        })
    }

    override fun initData() {
        // Unlike the collect screen, nothing is loaded here; the first request waits for onResume.
        mDatabind.loadState = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initRecyclerView()
        initItemClick()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_users
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset here so that a new view created for this same fragment instance loads again on its
        // next resume.
        loaded = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        StatusBarUtils.applyStatusBarStyle(activity)

        // Later resumes of the same view skip the request, because loaded stays true until the
        // view is recreated.
        if (!loaded) {
            loadData()
            loaded = true
        }
    }

    /**
     * Retry reloads whatever the state of the loaded flag is.
     */
    override fun onRetry() {
        loadData()
    }
}
