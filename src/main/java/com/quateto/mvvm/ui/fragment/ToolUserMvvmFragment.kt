/*
 * Shows the current user's page: initData asks the view model for the user page of the uid from
 * BuildInfo, and createObserver watches userBean so that each loaded bean is bound to the screen.
 * Binding copies the name and level into view-model LiveData that the layout reads through vm. It
 * also loads the avatar and rebuilds one BarView row per list item. Tapping a row opens
 * WebViewActivity, and tapping the head shows a toast.
 */
package com.quateto.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Observer

import com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel
import com.quateto.shenguanji.databinding.FragmentToolUserMvvmBinding
import com.quateto.shenguanji.widget.BarView
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.common.bean.ToolUserPageBean
import com.garrilix.common.web.WebViewActivity
import com.leying.cymt.R

import unnamed.ImageLoader
import unnamed.DensityHelper
import unnamed.AppVersion
import unnamed.BuildInfo
import unnamed.Logger

class ToolUserMvvmFragment : BaseDbFragment<ToolUserMvvmViewModel, FragmentToolUserMvvmBinding>() {

    override fun layoutId(): Int = R.layout.fragment_tool_user_mvvm

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's head variable gets a handler whose onHeadClick only shows a short toast.
        mDatabind.head = HeadClickHandler()
        mDatabind.vm = mViewModel
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun initData() {
        // The uid comes from the BuildInfo singleton rather than from fragment arguments.
        val uid = BuildInfo.getInstance().getUid()
        mViewModel.requestToolUser(uid)
    }

    override fun createObserver() {
        super.createObserver()
        // Because the observer is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed, so no rows are added to a destroyed container.
        mViewModel.userBean.observe(viewLifecycleOwner, Observer { bindUserInfo(it) })
        Logger.d("createObserver", "createObserver")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("createObserver", "onDestroyView")
    }

    private fun bindUserInfo(bean: ToolUserPageBean) {
        // These are written through the view model so that the layout, bound to vm, shows them.
        mViewModel.userName.value = bean.user_uname
        mViewModel.levelName.value = bean.levelName
        ImageLoader.load(mActivity, bean.userPic, mDatabind.heardIcon)
        // Each new bean rebuilds every row. Without clearing first, a second emission would add a
        // duplicate set of rows. A null list leaves no rows.
        mDatabind.llContainer.removeAllViews()
        bean.list?.let { addBarViews(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun addBarViews(list: MutableList<ToolUserPageBean.ListBean>) {
        val height = DensityHelper.dpToPx(mActivity, 44f)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, height
        )
        list.forEach {
            val barView = BarView(mActivity)
            barView.layoutParams = lp
            barView.setLeftText(it.text)
            val rightTextView = barView.getRightTextView()
            // An empty or null notice hides the right text and clears its drawables. Otherwise the
            // notice is shown with the app version name appended.
            if (TextUtils.isEmpty(it.notice)) {
                rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                rightTextView.visibility = View.GONE
            } else {
                rightTextView.setText(it.notice+ AppVersion.getVersionName())
                rightTextView.visibility = View.VISIBLE
            }
            // The divider shows unless the item asks to hide it.
            barView.setLine(it.isHideDivider.not())
            barView.setTag(it)
            barView.setOnClickListener { _ ->
                val url = it.getUrl()
                val intent = Intent(mActivity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", url)
                bundle.putString("Title", it.getText())
                intent.putExtras(bundle)
                this.startActivity(intent)
            }
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                50.times(3)
            )
            params.height = 200
            mDatabind.llContainer.addView(barView, params)
        }
    }

    inner class HeadClickHandler {
        fun onHeadClick() {
            Toast.makeText(mActivity, "Click Head", Toast.LENGTH_SHORT).show()
        }
    }
}
