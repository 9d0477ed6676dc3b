/*
 * Shows a daily idiom page backed by the dictionary view model. On the first resume after each
 * view creation it requests the home data, and the home observer fills in the day's four
 * characters, pinyin, explanation, synonyms, antonyms and a four-column grid of further idioms.
 * Tapping a grid cell opens the idiom analysis screen for that item's id. Tapping the star sends a
 * collect request for the day's idiom, and the collect observer toggles the star based on a
 * locally kept state. The home observer stores `result`, which the star tap reads, so the tap does
 * nothing until home data has arrived.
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
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.example.library_mvvm.utils.decoration.GridSpacingItemDecoration
import com.garrilix.common.bean.ToolDictionaryHomeBean
import unnamed.ToastUtil
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolDictionaryIdiomAdapter
import com.garrilix.tool_cymt.databinding.FragmentToolXiaomiMainBinding
import com.garrilix.tool_cymt.viewmodel.ToolDictionaryViewModel
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils
import unnamed.clickNoRepeat
import unnamed.DensityHelper

class ToolXiaoMiMainFragment : BaseDbFragment<ToolDictionaryViewModel, FragmentToolXiaomiMainBinding>(),
    Retryable {

    /**
     * Created lazily and shared by the grid setup, the item click listener and the home observer,
     * which refills it.
     */
    private val toolDictionaryIdiomAdapter by lazy { ToolDictionaryIdiomAdapter() }
    /**
     * Reset in onCreateView and set in onResume, so the request runs once per created view and
     * later resumes skip it.
     */
    private var dataLoaded = false
    /**
     * A value of 1 means collected; 0 or null counts as not collected. It is seeded from the
     * server's is_collection and flipped by each successful collect result.
     */
    private var collectState: Int? = 0
    /**
     * The latest non-null home data, stored whatever the resource status was; the star click reads
     * the day idiom id from it.
     */
    private var result: ToolDictionaryHomeBean.Result?=null


    private fun requestData() {
        mViewModel.loadDictionaryHome()
    }

    private fun initEvent() {
        toolDictionaryIdiomAdapter.setOnItemClickListener { _, _, position ->
            val item = toolDictionaryIdiomAdapter.getItem(position)
            // Opens the analysis screen with refer type 1 and the tapped item's id as arguments.
            BaseReplaceFragmentActivity.start(
                ToolIdiomAnalysisFragment(),
                activity,
                bundleOf(
                    "idiom_refer_type" to 1,
                    "idiom_id" to item.id
                )

            )
        }
        mDatabind.ivCollect.clickNoRepeat {
            // With no home data or no day idiom id yet, the lambda returns early and no request is
            // sent. Otherwise the id is sent as a string.
            mViewModel.collectIdiom((result?.day_one_info?.id ?: return@clickNoRepeat).toString())
        }
    }



    private fun initRecyclerView() {
        mDatabind.rvIdiom.run {
            // The decoration below uses the same span count of 4 with 27dp spacing, so the two
            // values must change together.
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityHelper.dpToPx(27),
                    false
                )
            )
            adapter = toolDictionaryIdiomAdapter
        }
    }

    /**
     * Called through the binding, which gets this fragment in initData. It reruns the request
     * without touching dataLoaded.
     */
    override fun onRetry() {
        requestData()
    }

    override fun createObserver() {
        mViewModel.dictionaryHome.observe(this) { resource ->
            mDatabind.resource = resource
            // The binding receives every resource, even when invalid; only the manual view updates
            // below are skipped.
            if (isFragmentInvalid()) return@observe
            resource?.data?.let { data ->
                result = data
                when (resource.status) {
                    Status.SUCCESS -> {
                        val dayOneInfo = result?.day_one_info
                        // Seeding from the server makes the first toggle go the right way. For
                        // example, if is_collection is 1, a successful tap turns the star off.
                        collectState = dayOneInfo?.is_collection
                        mDatabind.layoutOneIdiom.run {
                            tvFirstWord.text = dayOneInfo?.word1
                            tvSecondWord.text = dayOneInfo?.word2
                            tvThirdWord.text = dayOneInfo?.word3
                            tvFourthWord.text = dayOneInfo?.word4
                        }
                        mDatabind.tvPinyin.text = dayOneInfo?.pinyin
                        // Only exactly 1 shows the selected star; 0 or null show the normal one.
                        mDatabind.ivCollect.setImageResource(if (dayOneInfo?.is_collection == 1) R.mipmap.icon_star_selected else R.mipmap.icon_star_normal)
                        mDatabind.tvStatementContent.text = dayOneInfo?.shiyi
                        mDatabind.tvSynonymContent.text = dayOneInfo?.thesaurus
                        // Each group is hidden when its text is null or empty, so no empty section
                        // is shown.
                        mDatabind.gpSynonym.visibility = if (TextUtils.isEmpty(dayOneInfo?.thesaurus)) View.GONE else View.VISIBLE
                        mDatabind.tvAntonymContent.text = dayOneInfo?.antonym
                        mDatabind.gpAntonym.visibility = if (TextUtils.isEmpty(dayOneInfo?.antonym)) View.GONE else View.VISIBLE
                        toolDictionaryIdiomAdapter.setNewData(result?.cy_list)
                        toolDictionaryIdiomAdapter.setNewData(result?.cy_list)
                    }
                    else -> {}
                }
            }
        }
        // Non-null data counts as success and flips the state: with collectState 0, the state
        // becomes 1 and the "collect success" toast and selected star are shown. Null data leaves
        // the state unchanged.
        mViewModel.collectResult.observe(this) { data ->
            if (isFragmentInvalid()) return@observe
            if (data != null) {
                if (collectState != 1) {
                    collectState = 1
                    ToastUtil.showToast(getString(R.string.collect_success))

                    mDatabind.ivCollect.setImageResource(R.mipmap.icon_star_selected)
                } else {
                    collectState = 0
                    ToastUtil.showToast(getString(R.string.unCollect_success))
                    mDatabind.ivCollect.setImageResource(R.mipmap.icon_star_normal)
                }
            } else {
                // Because the state is unchanged on failure, the message matches the action that
                // was attempted.
                ToastUtil.showToast(if (collectState != 1) getString(R.string.collect_fail) else getString(R.string.unCollect_fail))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A recreated view starts empty, so the flag is cleared to make the next onResume load
        // again.
        dataLoaded = false
        return super.onCreateView(inflater, container, savedInstanceState)

    }
    override fun onResume() {
        super.onResume()
        // The status bar style is reapplied on every resume, even when no request is made.
        StatusBarUtils.applyStatusBarStyle(activity)
        if (!dataLoaded) {
            requestData()
            dataLoaded = true
        }
    }
    override fun layoutId() = R.layout.fragment_tool_xiaomi_main

    override fun initData() {

        // Lets the layout's LiveData-backed expressions update, and connects the layout's retry
        // action to onRetry.
        mDatabind.lifecycleOwner = this
        mDatabind.setRetryable(this)
    }

    private fun initStatusBar() {
        StatusBarUtils.makeStatusBarTransparent(activity)
        StatusBarPadder.applyTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutDefaultPage.root.run {
            setBackgroundColor(Color.WHITE)
        }
        initStatusBar()
        // The recycler view gets its adapter before initEvent attaches the click listener to that
        // same adapter.
        initRecyclerView()
        initEvent()
    }
}
