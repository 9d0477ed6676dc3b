/*
 * Builds the user's profile screen. initView binds the click handler and the view model to the
 * layout, pads the translucent header by the status bar height, and sets up the settings list.
 * initData asks the view model to fetch user info and fills in the user name and version text.
 * createObserver feeds each new aboutList into the adapter. Tapping a row chooses between the
 * account-cancellation route, an update check and opening the row's URL in WebViewActivity.
 */
package com.garrilix.tool_cymt.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.web.WebViewActivity
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolXiaoMiUserAdapter
import com.garrilix.tool_cymt.databinding.ToolFragmentMineBinding
import com.garrilix.tool_cymt.ext.initRecyclerView
import com.garrilix.tool_cymt.viewmodel.ToolXiaoMiUserViewModel
import unnamed.AppVersion
import unnamed.BuildInfo
import unnamed.RouteNavigator
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils

class ToolMineFragment : BaseDbFragment<ToolXiaoMiUserViewModel, ToolFragmentMineBinding>() {

    /**
     * Created on first access in setupRecyclerView; createObserver later fills this same instance
     * with data.
     */
    private val toolUserAdapter by lazy { ToolXiaoMiUserAdapter() }

    override fun layoutId() = R.layout.tool_fragment_mine

    override fun initView(savedInstanceState: Bundle?) {
        // Lets the layout call openCollectPage and submitFeedback on the inner handler.
        mDatabind.setClick(ClickHandler())
        mDatabind.setVm(mViewModel)

        // With no attached activity the header keeps its layout padding.
        activity?.let {
            val statusBarheight = StatusBarUtils.getStatusBarHeight(it)
            StatusBarPadder.applyTopPadding(
                mDatabind.flTranslucent,
                statusBarheight
            )
        }
        setupRecyclerView()
    }


    private fun setupRecyclerView() {
        mDatabind.rvSetting.initRecyclerView(
            GridLayoutManager(context, 1), toolUserAdapter,false
        )
        toolUserAdapter.setOnItemClickListener { adapter, _, position ->
            val aboutList = adapter.data[position] as ToolUserBean.Result.AboutList
            // Matches on the exact label text: the account-cancellation label, then the
            // version-update label; any other row opens its own url.
            when (aboutList.text) {
                "注销账户" -> {
                    val bundle = bundleOf("account_manage_url" to mViewModel.accountUrl.value.toString())
                    RouteNavigator.navigate("/app/AccountDestroyActivity", bundle)
                }
                "版本更新" -> {
                    checkAppUpdate()
                    }

                else -> openWebPage(aboutList.url, aboutList.text)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner so list updates stop once the view is destroyed.
        mViewModel.aboutList.observe(viewLifecycleOwner) { list ->
            toolUserAdapter.setList(list)
        }
    }

    override fun initData() {
        mViewModel.fetchUserInfo()
        // For example, a userName of "abc" is shown as "用户abc".
        mViewModel.userName.value = "用户" + BuildInfo.instance.userName
        //设置版本名字
        mViewModel.versionText.value = "当前版本 V${AppVersion.getVersionName()}"
    }

    fun checkAppUpdate() {
        // The view model receives the numeric version code as a String.
        mViewModel.checkUpdate(AppVersion.versionCode.toString())
    }


    inner class ClickHandler {
        fun openCollectPage() {
            BaseReplaceFragmentActivity.start(
                ToolUserCollectFragment(),
                mActivity
            )

        }

        fun submitFeedback() {
            val feedbackText = mViewModel.feedbackContent.value
            // Empty or null feedback opens nothing; otherwise the feedback content itself is
            // passed as the page URL.
            if (TextUtils.isEmpty(feedbackText)) return
            openWebPage(feedbackText.toString(), "意见反馈")
        }
    }

    /**
     * Starts WebViewActivity with the Url and Title extras and a fixed Task value of "Login".
     */
    fun openWebPage(helpUrl: String, title: String) {
        val intent = Intent(
            mActivity,
            WebViewActivity::class.java
        )
        val extras = Bundle()
        extras.putString("Url", helpUrl)
        extras.putString("Task", "Login")
        extras.putString("Title", title)
        intent.putExtras(extras)
        startActivity(intent)
    }
}
