package com.garrilix.tool_cymt.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.common.app.appEvents
import com.garrilix.common.bean.IdiomItem
import unnamed.ToastUtil
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.FragmentToolIdiomAnalysisBinding
import com.garrilix.tool_cymt.viewmodel.ToolIdiomAnalysisViewModel
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils
import unnamed.clickNoRepeat

/**
 * 成语分析
 */
class ToolIdiomAnalysisFragment : BaseDbFragment<ToolIdiomAnalysisViewModel, FragmentToolIdiomAnalysisBinding>(),Retryable {

    private var idiomItem: IdiomItem? = null
    private var idiomId: Int? = -1
    private var collectStatus: Int? = 0 //默认是未收藏状态   是否被收藏  1:已收藏  0:未收藏
    private var referType: Int? = -1


    override fun layoutId(): Int = R.layout.fragment_tool_idiom_analysis

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeStatus.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initClickEvents()
        readReferType(savedInstanceState)
        readIdiomId(savedInstanceState)
    }

    override fun initData() {
        mDatabind.retry = this
        loadAnalysis()
    }

    private fun initStatusBar() {
        StatusBarUtils.makeStatusBarTransparent(activity)
        StatusBarPadder.applyTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun readReferType(savedInstanceState: Bundle?) {
        referType = arguments?.getInt(EXTRA_REFER_TYPE, -1)
        // Arguments take priority and saved state is read only when the arguments gave -1. With no
        // arguments at all, referType is null, the check fails and saved state is not read.
        if (referType == -1 && savedInstanceState != null) {
            referType = savedInstanceState.getInt(EXTRA_REFER_TYPE, -1)
        }
    }

    private fun readIdiomId(savedInstanceState: Bundle?) {
        idiomId = arguments?.getInt(EXTRA_IDIOM_ID, -1)
        // Same rule as for referType: an id from arguments wins, and a null from absent arguments
        // skips the saved state.
        if (idiomId == -1 && savedInstanceState != null) {
            idiomId = savedInstanceState.getInt(EXTRA_IDIOM_ID, -1)
        }
    }


    private fun initClickEvents() {
        mDatabind.ivBack.clickNoRepeat {
            requireActivity().finish()
        }
        mDatabind.tvBtnNext.clickNoRepeat {
            // The button is only visible when next_idiomid is positive, but idiomId becomes null
            // if no item has loaded yet.
            idiomId = idiomItem?.next_idiomid
            loadAnalysis()
        }
        mDatabind.ivCollect.clickNoRepeat {
            mViewModel.collectIdiom(idiomId.toString())
        }
    }

    private fun loadAnalysis() {
        // Int?.toString() turns a null id or type into the text "null".
        mViewModel.loadIdiomDetail(idiomId.toString(), referType.toString())
    }

    override fun createObserver() {
        mViewModel.analysisResult.observe(this) { resource ->
            mDatabind.resource = resource
            // The binding gets every resource, including loading and error ones, before this
            // check, so status views still update.
            if (isFragmentInvalid()) return@observe
            resource?.data?.let {
                // The item is replaced whenever data arrives, but collect status and views change
                // only on SUCCESS.
                idiomItem = it.info
                when (resource.status) {
                    Status.SUCCESS -> {
                        collectStatus = idiomItem?.is_collection
                        // A next id of 0, negative or missing hides the button.
                        mDatabind.tvBtnNext.isVisible = (idiomItem?.next_idiomid ?: 0) > 0
                        bindIdiomItem(idiomItem)
                    }
                    else -> Unit
                }
            }
        }

        mViewModel.collectResult.observe(this) { collectResult ->
            if (isFragmentInvalid()) return@observe
            collectResult?.let {
                // A non-null result means the toggle worked, so the local state flips. The
                // response content is not read.
                if (collectStatus != 1) {
                    collectStatus = 1
                    ToastUtil.showToast(getString(R.string.collect_success))
                    mDatabind.ivCollect.setImageResource(R.mipmap.icon_star_selected)
                } else {
                    collectStatus = 0
                    ToastUtil.showToast(getString(R.string.unCollect_success))
                    mDatabind.ivCollect.setImageResource(R.mipmap.icon_star_normal)
                }
                // Other observers of the refresh event reload after a collect change.
                appEvents().refreshEvent().value = true
            } ?: run {
                // On failure the state stays unchanged and the message matches the attempted
                // action.
                val toastMessage = if (collectStatus != 1) getString(R.string.collect_fail) else getString(R.string.unCollect_fail)
                ToastUtil.showToast(toastMessage)
            }
        }
    }

    private fun bindIdiomItem(idiomItem: IdiomItem?) {
        mDatabind.layoutOneIdiom.apply {
            tvFirstWord.text = idiomItem?.word1
            tvSecondWord.text = idiomItem?.word2
            tvThirdWord.text = idiomItem?.word3
            tvFourthWord.text = idiomItem?.word4
        }
        mDatabind.tvPinyin.text = idiomItem?.pinyin
        mDatabind.ivCollect.setImageResource(if (idiomItem?.is_collection == 1) R.mipmap.icon_star_selected else R.mipmap.icon_star_normal)
        mDatabind.tvStatementContent.text = idiomItem?.shiyi

        mDatabind.tvSynonymContent.text = idiomItem?.thesaurus
        // Empty or null text hides the whole group.
        mDatabind.gpSynonym.isGone = TextUtils.isEmpty(idiomItem?.thesaurus)

        mDatabind.tvAntonymContent.text = idiomItem?.antonym
        mDatabind.gpAntonym.isGone = TextUtils.isEmpty(idiomItem?.antonym)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyStatusBarStyle(activity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null is stored as -1 so the readers treat it as absent.
        outState.putInt(EXTRA_IDIOM_ID, idiomId ?: -1)
        outState.putInt(EXTRA_REFER_TYPE, referType ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun onRetry() {
        loadAnalysis()
    }

    companion object {
        private const val EXTRA_IDIOM_ID = "idiom_id"
        private const val EXTRA_REFER_TYPE = "idiom_refer_type"
    }
}
