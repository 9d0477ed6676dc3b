/*
 * Runs a poetry-guessing puzzle screen: the view model's result supplies an idiom list, shown as a
 * 5-column grid of cells, and an answer list, shown as a 6-column grid of candidate characters.
 * The observer marks the hidden cells as blanks and places a fill cursor on the first one before
 * handing both lists to the adapters. Tapping a blank moves the cursor. Tapping a candidate writes
 * it into the cursor cell, sends any earlier wrong character back to its slot, and moves on to the
 * next open blank; once no blank remains, a result dialog appears. The busy flag and 3-second
 * delays, shared by the refresh, the re-challenge button and the dialog, hold back repeated loads.
 */
package com.garrilix.tool_cymt.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.utils.decoration.GridSpacingItemDecoration
import com.garrilix.common.bean.ToolGuessPoetryBean
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolPoetryAnswerAdapter
import com.garrilix.tool_cymt.adapter.ToolPoetryQuestionAdapter
import com.garrilix.tool_cymt.databinding.FragmentToolGuessPoetryBinding
import com.garrilix.tool_cymt.dialog.ToolPoetryResultDialog
import com.garrilix.tool_cymt.viewmodel.ToolGuessPoetryViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityHelper
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils
import unnamed.clickNoRepeat

class ToolGuessPoetryFragment : BaseDbFragment<ToolGuessPoetryViewModel, FragmentToolGuessPoetryBinding>(),
    Retryable {

    private val toolPoetryQuestionAdapter by lazy {
        ToolPoetryQuestionAdapter()
    }

    private val toolPoetryAnswerAdapter by lazy {
        ToolPoetryAnswerAdapter()
    }

    /**
     * Read by the observer and by the pass check at the end of a round; it holds the same idiom
     * objects as the question adapter.
     */
    private var result: ToolGuessPoetryBean.Result? = null //数据
    /**
     * -1 means no cursor cell; it is set back to -1 once every blank is solved.
     */
    private var selectedIndex: Int = -1 //选择索引
    private var popupView: BasePopupView? = null //弹窗
    /**
     * Reset in onCreateView, so onResume requests a question once for each view creation.
     */
    private var dataLoaded = false
    private var busy = false // 防双触发：点击换题或加载中再次请求时忽略
    override fun layoutId(): Int = R.layout.fragment_tool_guess_poetry

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.poetryResult.observe(this) {
            mDatabind.result = it
            // Cleared before the validity and null checks, so an empty or failed response still
            // allows new loads.
            busy = false
            if (isFragmentInvalid()) return@observe
            if (it?.data == null) return@observe
            result = it.data
            when (it.status) {
                Status.SUCCESS -> {
                    popupView?.dismiss()
                    mDatabind.run {
                        gpResult.gone()
                        rvAnswer.visible()
                        tvQuestionNumTitle.text = "— 第${this@ToolGuessPoetryFragment.result?.num}题 —"
                    }
                    // Only cells whose view is exactly false count as hidden; null and true are
                    // skipped. For views [true, false, true, false], index 1 gets the cursor and
                    // selectedIndex becomes 1.
                    for (index in 0 until (result?.idiom?.size ?: 0)) {
                        if (result?.idiom?.get(index)?.view != false) continue
                        result?.idiom?.get(index)?.isFilling = true
                        selectedIndex = index
                        break
                    }
                    result?.idiom?.forEach {
                        if (it.view != false) return@forEach
                        it.isSpace = true
                    }
                    // Adds an empty entry in place at index 6, so with 12 candidates the list
                    // grows to 13 and the 6-column grid starts its second row with a blank. Empty
                    // entries are ignored by the answer click handler.
                    if ((result?.answer?.size ?: 0) > 6) {
                        result?.answer?.add(6, "")
                    }
                    toolPoetryQuestionAdapter.setNewData(result?.idiom)
                    toolPoetryAnswerAdapter.setNewData(result?.answer)
                }
                else -> {

                }
            }
        }
    }

    override fun initData() {
        mDatabind.lifecycleOwner = this
        mDatabind.retry = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeStatus.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initRecyclerViews()
        initEvents()
    }

    private fun initStatusBar() {
        StatusBarUtils.makeStatusBarTransparent(activity)
        StatusBarPadder.applyTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun initRecyclerViews() {
        mDatabind.rvQuestion.run {
            layoutManager = GridLayoutManager(requireContext(), 5)
            addItemDecoration(GridSpacingItemDecoration(5, DensityHelper.dpToPx(10), false))
            adapter = toolPoetryQuestionAdapter
        }

        mDatabind.rvAnswer.run {
            layoutManager = GridLayoutManager(requireContext(), 6)
            addItemDecoration(GridSpacingItemDecoration(6, DensityHelper.dpToPx(6), false))
            adapter = toolPoetryAnswerAdapter
        }
    }

    /**
     * Touching outside and back presses do not close the dialog, so only its two callbacks leave
     * it: the first shows gpResult and hides the answers when passed, and the second loads a new
     * question under the busy guard.
     */
    private fun showResultDialog(passed: Boolean) {
        popupView = XPopup.Builder(requireContext())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .ᆑ(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .ᙰ(false)
            .พ(false)
            .dismissOnBackPressed(false)
            .maxWidth(DensityHelper.getScreenWidth(requireContext()))
            .asCustom(ToolPoetryResultDialog(requireContext(), passed, {
                if (passed) {
                    mDatabind.run {
                        gpResult.visible()
                        rvAnswer.gone()
                    }
                }
            }, {
                if (busy) return@ToolPoetryResultDialog
                busy = true
                mDatabind.root.postDelayed({ busy = false }, 3000)
                requestQuestion()
            }))
            .also {
                it.show()
            }
    }

    private fun requestQuestion() {
        mViewModel.loadGuessPoetry()
    }

    private fun initEvents() {
        // Refresh skips the busy check. After 3 seconds it always ends with finishRefresh(false),
        // whatever the load did, and clears busy.
        mDatabind.refreshLayout.setOnRefreshListener {
            requestQuestion()
            mDatabind.root.postDelayed({
                mDatabind.refreshLayout.finishRefresh(false)
                busy = false
            }, 3000)
        }

        mDatabind.ivReChallenge.clickNoRepeat {
            if (busy) return@clickNoRepeat
            busy = true
            mDatabind.root.postDelayed({ busy = false }, 3000)
            requestQuestion()
        }

        toolPoetryQuestionAdapter.setOnItemClickListener { _, _, position ->
            val data = toolPoetryQuestionAdapter.data
            // Revealed cells and cells already answered correctly cannot take the cursor.
            if (data[position].view == true) return@setOnItemClickListener
            if (data[position].isComplete == true) return@setOnItemClickListener
            // A cell holding a wrong character returns it to the answer slot it came from
            // (answerIndex) and becomes an empty blank again.
            if (!TextUtils.isEmpty(data[position].errorText)) {
                toolPoetryAnswerAdapter.setData(
                    data[position].answerIndex ?: -1,
                    data[position].errorText ?: ""
                )
                data[position].apply {
                    errorText = ""
                    answerIndex = -1
                    isSpace = true
                }
            }
            // Clearing every flag first keeps exactly one cell marked as filling.
            data.forEach {
                it.isFilling = false
            }
            data[position].isFilling = true
            selectedIndex = position
            toolPoetryQuestionAdapter.setNewData(data)
        }

        toolPoetryAnswerAdapter.setOnItemClickListener { _, _, position ->
            val answer = toolPoetryAnswerAdapter.getItem(position)
            if (TextUtils.isEmpty(answer)) return@setOnItemClickListener
            val data = toolPoetryQuestionAdapter.data
            // With no cursor set, the first cell still flagged isFilling is used instead.
            if (selectedIndex == -1) {
                val find = mutableListOf<ToolGuessPoetryBean.Result.Idiom>()
                data.forEach {
                    if (it.isFilling == true) {
                        find.add(it)
                    }
                }
                if (find.isNotEmpty()) {
                    selectedIndex = data.indexOf(find[0])
                }
            }
            if (selectedIndex == -1) return@setOnItemClickListener
            // When a wrong character is replaced, the old one goes back to its slot before the new
            // slot index is recorded.
            if (!TextUtils.isEmpty(data[selectedIndex].errorText)) {
                data[selectedIndex].apply {
                    toolPoetryAnswerAdapter.setData(
                        answerIndex ?: -1,
                        errorText ?: ""
                    )
                }.run {
                    answerIndex = position
                    isSpace = false
                }
            } else {
                data[selectedIndex].run {
                    answerIndex = position
                    isSpace = false
                }
            }
            data.forEach {
                it.isFilling = false
            }
            // A wrong pick is kept as errorText and the cursor stays on that cell. A correct pick
            // marks the cell complete.
            if (!TextUtils.equals(answer, data[selectedIndex].text)) {
                data[selectedIndex].run {
                    errorText = answer
                    isFilling = true
                }
            } else {
                data[selectedIndex].run {
                    isComplete = true
                    errorText = ""
                }
                // Scans from the start for the first hidden cell that is still blank or wrong.
                // When the condition holds, break runs before the last-index check, so the result
                // dialog opens only when no such cell exists.
                for (index in 0 until data.size) {
                    if (data[index].view == false && (data[index].isSpace == true || !TextUtils.isEmpty(
                            data[index].errorText
                        ))
                    ) {
                        selectedIndex = index
                        data[index].isFilling = true
                        break
                    }
                    if (index == data.size - 1) {
                        selectedIndex = -1
                        // Below question 50, passing needs finish == true; from 50 on, every
                        // finish passes. For example, num 12 with finish false shows the failed
                        // dialog.
                        showResultDialog((if ((result?.num ?: 0) < 50) result?.finish == true else true))
                    }
                }
            }
            // The chosen slot is blanked whether the pick was right or wrong, so a character can
            // be used only once until it is returned.
            toolPoetryAnswerAdapter.setData(position, "")
            toolPoetryQuestionAdapter.setNewData(data)
        }
    }

    /**
     * The status bar style is reapplied on every resume, but the question is loaded only on the
     * first resume after the view is created.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyStatusBarStyle(activity)
        if (dataLoaded) return
        requestQuestion()
        dataLoaded = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataLoaded = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reached through the retry binding set in initData; it reloads without the busy guard.
     */
    override fun onRetry() {
        requestQuestion()
    }

}
