/*
 * Shows one screen whose only action opens ToolDistinguishActivity through
 * DistinguishClickHandler, which initView binds into the layout. No extras are passed, no data is
 * loaded, and the view model is the plain BaseViewModel.
 */
package com.quateto.mvvm.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.quateto.market.activity.ToolDistinguishActivity
import com.quateto.shenguanji.databinding.FragmentToolDistinguishBinding
import com.example.library_mvvm.base.BaseDbFragment
import com.leying.cymt.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolDistinguishFragment : BaseDbFragment<BaseViewModel, FragmentToolDistinguishBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = DistinguishClickHandler()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun initData() {

    }

    override fun createObserver() {
        super.createObserver()

    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_distinguish
    }

    inner class DistinguishClickHandler{
        fun openDistinguishActivity(){
            // The host activity serves as the context for the intent.
            startActivity(Intent(activity, ToolDistinguishActivity::class.java))
        }
    }

}
