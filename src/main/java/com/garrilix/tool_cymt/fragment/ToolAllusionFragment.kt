/*
 * Shows one allusion record and lets the user reload it. initData asks the view model to load, and
 * initView wires the view model and a retry handler into the layout and pads it below the status
 * bar. The observer then copies each field of the loaded record into the separate LiveData values
 * that the layout reads.
 */
package com.garrilix.tool_cymt.fragment

import android.os.Bundle
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.FragmentToolAllUsionBinding
import com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils

class ToolAllusionFragment: BaseDbFragment<ToolAllusionViewModel, FragmentToolAllUsionBinding>(){
    override fun layoutId(): Int = R.layout.fragment_tool_all_usion

    override fun initData() {
        mViewModel.loadAllusion()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = RetryClickProxy()
        // Pushes frameLayout below the status bar by its measured height.
        StatusBarPadder.applyTopPadding(mDatabind.frameLayout, StatusBarUtils.getStatusBarHeight(mActivity))
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.allusionList.observe(viewLifecycleOwner, { rList ->
            mViewModel.idiomText.value = rList?.word1
            mViewModel.source.value = rList?.word2
            mViewModel.dynasty.value = rList?.word3
            mViewModel.pinyin.value = rList?.word4
            // One pinyin syllable group per space-separated part
            val pinyinParts = rList?.pinyin?.split(" ")
            // A null record or null pinyin gives size 0 and leaves these four values untouched;
            // pinyin "a b" sets explanation to "a" and author to "b" and leaves example and origin
            // as they were.
            val size = pinyinParts?.size ?: 0
            if (size > 0)mViewModel.explanation.value = pinyinParts?.get(0)
            if (size > 1)mViewModel.author.value = pinyinParts?.get(1)
            if (size > 2)mViewModel.example.value = pinyinParts?.get(2)
            if (size > 3)mViewModel.origin.value = pinyinParts?.get(3)
            mViewModel.usage.value = rList?.shiyi
            mViewModel.synonyms.value = rList?.chu_cu
            mViewModel.antonyms.value = rList?.d_gu
        })
    }

    inner class RetryClickProxy {
        fun onRetryClick(){
            mViewModel.loadAllusion()
        }
    }

}
