/*
 * Shows the challenge screen. On init it requests the user record for the stored uid and observes
 * it to load the avatar. On each resume or hide/show change it copies two stored counters into the
 * view model. ClickProxy, bound to the layout, starts ToolStartChallengeActivity with a title and
 * a level type.
 */
package com.quateto.mvvm.ui.fragment

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.quateto.mvvm.ui.activity.ToolStartChallengeActivity
import com.quateto.mvvm.viewmodel.ToolChallengeViewModel
import com.quateto.shenguanji.databinding.FragmentToolChallengeBinding
import com.example.library_mvvm.base.BaseDbFragment
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.bean.ToolUserPageBean
import com.leying.cymt.R

import unnamed.ImageLoader
import unnamed.KeyValueStore
import unnamed.BuildInfo

class ToolChallengeFragment :
    BaseDbFragment<ToolChallengeViewModel, FragmentToolChallengeBinding>() {

    /**
     * Passes title and type as string extras under the keys "title" and "type".
     */
    private fun start(title: String, type: String) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("type", type)
        val intent = Intent(activity, ToolStartChallengeActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is tied to viewLifecycleOwner, so updates stop once the fragment's view is
        // destroyed and do not reach a stale mDatabind.
        mViewModel.userBean.observe(viewLifecycleOwner, object : Observer<ToolUserPageBean> {
            override fun onChanged(bean: ToolUserPageBean) {
                //用户信息
                ImageLoader.load(activity, bean.userPic, mDatabind.ivHead)
            }
        })
    }

    /**
     * The status bar is styled on every call, before the layout id is returned.
     */
    override fun layoutId(): Int {
        initStatusBar()
        return R.layout.fragment_tool_challenge
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    private fun initStatusBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColor("#5A8E83")
        immersionBar.navigationBarColor("#5A8E83")
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
    }

    override fun initData() {
        val uid: String = BuildInfo.getInstance().getUid()
        mViewModel.requestToolUser(uid)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick(ClickProxy())
        mDatabind.setVm(mViewModel)
    }

    /**
     * Types "1" to "4" go up in level order, each paired with its display title.
     */
    inner class ClickProxy {
        fun beginner() = start("初级考试", "1")
        fun inter() = start("中级考试", "2")
        fun high() = start("高级考试", "3")
        fun king() = start("王者考试", "4")
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Refreshes on both hiding and showing, because hidden is never checked.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refresh()
    }

    /**
     * Missing keys read as 0, so a first run shows "0场" and "0题"; a stored history of 3 shows
     * "3场".
     */
    private fun refresh() {
        val record: Int = KeyValueStore.getInt("CHALLENGE_HISTORY_NUM", 0)
        mViewModel.challengeLevel.value = record.toString() + "场"
        val question: Int = KeyValueStore.getInt("CHALLENGE_QUESTION_NUM", 0)
        mViewModel.challengeHint.value = question.toString() + "题"
    }
}
