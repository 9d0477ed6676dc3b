/*
 * Shows a dictionary home screen with the idiom of the day (four characters, pinyin, meaning,
 * synonyms, antonyms) above a four-column grid of further idioms. Loading starts on the first
 * onResume after each view creation, or on retry. The dictionaryHome and collectResult observers
 * in createObserver then drive every UI update. The latest loaded result is kept in dayResult,
 * which the star button reads for the idiom id, and collectStatus tracks the collect state so each
 * collectResult flips the star icon and chooses the toast.
 */
package com.garrilix.tool_cymt.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.example.library_mvvm.utils.decoration.GridSpacingItemDecoration
import com.garrilix.common.bean.IdiomItem
import com.garrilix.common.bean.ToolDictionaryHomeBean
import unnamed.ToastUtil
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolDictionaryIdiomAdapter
import com.garrilix.tool_cymt.databinding.FragmentToolDictionaryBinding
import com.garrilix.tool_cymt.viewmodel.ToolDictionaryViewModel
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils
import unnamed.DensityHelper
import unnamed.clickNoRepeat

class ToolDictionaryFragment :
    BaseDbFragment<ToolDictionaryViewModel, FragmentToolDictionaryBinding>(), Retryable {



    /**
     * Reset in onCreateView and set after the first load in onResume, so data loads once per
     * created view rather than on every resume.
     */
    private var dataLoaded: Boolean = false

    /**
     * Created on first access, so initRecyclerView, initListeners and the observer all share one
     * adapter instance.
     */
    private val idiomAdapterLazy = lazy {
        ToolDictionaryIdiomAdapter()
    }
    /**
     * Holds the latest non-null data from dictionaryHome whatever its status; the star click takes
     * the day idiom id from it.
     */
    private var dayResult: ToolDictionaryHomeBean.Result? = null


    /** this collectStatus is used to show collect or unCollect result message and icon */
    private var collectStatus: Int? = 0

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.defaultPageLayout.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initRecyclerView()
        initListeners()

    }

    override fun initData() {
        // Hands this fragment, which implements Retryable, to the binding; its onRetry reloads
        // through loadData.
        mDatabind.setPageState(this)
    }

    private fun loadData() {
        mViewModel.loadDictionaryHome()
    }


    private fun initListeners() {
        getToolDictionaryIdiomAdapter().setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The tapped idiom's id goes to the analysis screen with idiom_refer_type set to
                // 1.
                val idiomItem = getToolDictionaryIdiomAdapter().getItem(position)
                BaseReplaceFragmentActivity.start(
                    ToolIdiomAnalysisFragment(), activity, bundleOf(
                        "idiom_refer_type" to 1,
                        "idiom_id" to idiomItem.id
                    )
                )
            }
        })

        mDatabind.collectIcon.clickNoRepeat {
            // Before data loads there is no id, so nothing is sent.
            mViewModel.collectIdiom("${dayResult?.day_one_info?.id ?: return@clickNoRepeat}")
        }
    }


    private fun initRecyclerView() {
        mDatabind.idiomList.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The column count here must match the 4 spans of the layout manager.
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityHelper.dpToPx(27),
                    false
                )
            )
            adapter = getToolDictionaryIdiomAdapter()
        }
    }

    private fun initStatusBar() {
        StatusBarUtils.makeStatusBarTransparent(activity)
        // Top padding equal to the status bar height keeps content out from under the
        // now-transparent bar.
        StatusBarPadder.applyTopPadding(mDatabind.statusBarLayout, StatusBarUtils.getStatusBarHeight(activity))
    }

    override fun createObserver() {
        mViewModel.dictionaryHome.observe(this) { resource: Resource<ToolDictionaryHomeBean.Result>? ->

            fun setViewData(result: ToolDictionaryHomeBean.Result?) {
                val dayOneInfo: IdiomItem? = result?.day_one_info

                // Only 1 counts as collected; any other value, including null, shows the normal
                // star and is treated as uncollected when collectResult arrives.
                collectStatus = dayOneInfo?.is_collection
                mDatabind.oneIdiomLayout.apply {
                    tvFirstWord.text = dayOneInfo?.word1
                    tvSecondWord.text = dayOneInfo?.word2
                    tvThirdWord.text = dayOneInfo?.word3
                    tvFourthWord.text = dayOneInfo?.word4
                }
                mDatabind.apply {
                    pinyinText.text = dayOneInfo?.pinyin
                    collectIcon.setImageResource(
                        if (dayOneInfo?.is_collection == 1) {
                            R.mipmap.icon_star_selected
                        } else {
                            R.mipmap.icon_star_normal
                        }
                    )
                    statementText.text = dayOneInfo?.shiyi
                    synonymText.text = dayOneInfo?.thesaurus
                    // TextUtils.isEmpty hides the group for both null and empty text.
                    synonymGroup.visibility = if (TextUtils.isEmpty(dayOneInfo?.thesaurus)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    antonymText.text = dayOneInfo?.antonym
                    antonymGroup.visibility = if (TextUtils.isEmpty(dayOneInfo?.antonym)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                getToolDictionaryIdiomAdapter().setNewData(dayResult?.cy_list)
                getToolDictionaryIdiomAdapter().setNewData(dayResult?.cy_list)
            }

            // Runs before the validity check, so the binding receives every resource, including
            // loading and error states.
            mDatabind.setWordInfo(resource)

            if (isFragmentInvalid()) {
                return@observe
            }

            // A null resource or null data leaves dayResult and the views unchanged; non-null data
            // is stored for any status, but views only refresh on SUCCESS.
            resource?.data?.run {
                dayResult = this
                when (resource.status) {
                    Status.SUCCESS -> {
                        setViewData(dayResult)

                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }

        mViewModel.collectResult.observe(this) {
            if (isFragmentInvalid()) {
                return@observe
            }

            // A non-null result means the toggle succeeded. For example, with collectStatus 1 it
            // becomes 0, the uncollect success toast shows and the star turns normal. A null
            // result keeps the state and picks the fail text for the attempted action.
            if (it != null) {
                if (collectStatus == 1) {
                    collectStatus = 0
                    ToastUtil.showToast(getString(R.string.unCollect_success))
                    mDatabind.collectIcon.setImageResource(R.mipmap.icon_star_normal)
                } else {
                    collectStatus = 1
                    ToastUtil.showToast(getString(R.string.collect_success))
                    mDatabind.collectIcon.setImageResource(R.mipmap.icon_star_selected)
                }
            } else {
                ToastUtil.showToast(if (collectStatus == 1) getString(R.string.unCollect_fail) else getString(R.string.collect_fail))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view starts with dataLoaded false, so the next onResume fetches again.
        dataLoaded = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since another screen may have changed the status bar style.
        StatusBarUtils.applyStatusBarStyle(activity)
        if (!dataLoaded) {
            loadData()
            dataLoaded = true
        }
    }


    override fun layoutId() = R.layout.fragment_tool_dictionary

    /**
     * Reloads regardless of dataLoaded.
     */
    override fun onRetry() {
        loadData()
    }

    private fun getToolDictionaryIdiomAdapter() = idiomAdapterLazy.value
}
