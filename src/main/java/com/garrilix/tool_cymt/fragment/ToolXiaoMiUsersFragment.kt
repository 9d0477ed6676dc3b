package com.garrilix.tool_cymt.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebViewActivity
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolUserAdapter
import com.garrilix.tool_cymt.databinding.FragmentToolXiaomiUsersBinding
import com.garrilix.tool_cymt.viewmodel.ToolUserViewModel
import unnamed.RouteNavigator
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils

class ToolXiaoMiUsersFragment :
    BaseDbFragment<ToolUserViewModel, FragmentToolXiaomiUsersBinding>(), Retryable {

    private val toolUserAdapter by lazy { ToolUserAdapter() }
    private var dataLoaded = false

    private fun initStatusBar() {
        StatusBarUtils.makeStatusBarTransparent(activity)
        StatusBarPadder.applyTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun initRecyclerView() {
        mDatabind.rvList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = toolUserAdapter
        }
    }

    private fun initListener() {
        toolUserAdapter.setOnItemClickListener { _, view, position ->
            val item = toolUserAdapter.getItem(position)
            // The collect entry is found by comparing its displayed text with the mine_collect
            // string. Changing either text breaks this routing.
            if (TextUtils.equals(item.text, getString(R.string.mine_collect))) {
                BaseReplaceFragmentActivity.start(
                    ToolUserCollectFragment(),
                    activity
                )
            } else {
                // An item whose url equals "zhgl" is a marker rather than a page. It routes to the
                // account screen and passes zx_url instead.
                if(TextUtils.equals(item.url,"zhgl")){
                    RouteNavigator.navigate("/app/AccountDestroyActivity", bundleOf(
                        "account_manage_url" to item.zx_url))
                }else{
                    // Every other item opens its url in WebViewActivity, using the item text as the
                    // title.
                    var intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtras(bundleOf(
                        "Url" to item.url,
                        "Title" to item.text,
                    ))
                    startActivity(intent)
                }

            }
        }
    }


    private fun requestData() {
        mViewModel.loadUser()
    }

    override fun createObserver() {
        mViewModel.userLiveData().observe(this) { resource ->
            mDatabind.resource = resource
            if (isFragmentInvalid()) return@observe
            // Null data leaves the avatar and list untouched, and only SUCCESS updates them.
            resource?.data?.let { data ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        mDatabind.headUrl = data.user_img
                        toolUserAdapter.setNewData(data.aboutList)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onRetry() {
        requestData()
    }

    override fun layoutId() = R.layout.fragment_tool_xiaomi_users

    override fun initData() {
        mDatabind.lifecycleOwner = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset with each new view so a recreated view requests user info again on its first
        // resume.
        dataLoaded = false
        return super.onCreateView(inflater, container, savedInstanceState)

    }
    override fun onResume() {

        super.onResume()
        StatusBarUtils.applyStatusBarStyle(activity)
        // Loads once per view; returning to the fragment does not refetch.
        if (!dataLoaded) {

            requestData()
            dataLoaded = true
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutDefaultPage.root.run {
            setBackgroundColor(Color.WHITE)
        }
        initStatusBar()
        initRecyclerView()
        initListener()
    }

}
