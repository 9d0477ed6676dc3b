/*
 * A centered popup listing grade levels from AnswerHomeViewModel. onCreate binds the layout and
 * attaches the bottom ad. It then starts observing mVm.gradeList, wires the RecyclerView to
 * GradeListAdapter and finally requests the list; onRetry repeats that request. On a successful
 * response the observer fills the adapter, writes the current level into mVm.currentLevel, sets
 * the tip text and the isZhuangyuan flag, and scrolls to the current level's row.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogGradeBinding
import com.garrilix.answerqy.ui.adapter.GradeListAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status

@SuppressLint("ViewConstructor")
class GradeDialog(
    private val mActivity: Activity,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopup(mActivity), Retryable {

    private var binding: DialogGradeBinding? = null

    /**
     * The adapter is built on first access and shares mVm with this dialog.
     */
    private val gradeListAdapterDelegate = lazy {
        GradeListAdapter(mVm)
    }
    private val gradeListAdapter by gradeListAdapterDelegate

    private fun getData() {
        mVm.requestGradeList()
    }

    private fun observeGradeData() {
        // Observed with this popup as lifecycle owner. Every emission is bound to resource so the
        // layout can reflect its state, but only SUCCESS changes the list; other statuses do
        // nothing here.
        mVm.gradeList.observe(this, Observer {
            // Updates arriving after the host activity is destroyed are dropped.
            if (mActivity.isDestroyed) return@Observer
            binding?.resource = it
            when (it?.status) {
                Status.SUCCESS -> {
                    val data = it.data

                    // level_rs replaces the whole list; a null data passes null.
                    gradeListAdapter.setList(data?.level_rs)
                    mVm.currentLevel.value = data?.dangqian?.role_level

                    binding?.run {
                        // The congratulation text replaces the server message only when
                        // is_zhuangyuang is exactly true; null or false shows msg.
                        tvTip.text = if(data?.is_zhuangyuang == true) "恭喜你，成功考取状元" else data?.msg
                        isZhuangyuan = data?.is_zhuangyuang

                        /**
                         * 滚动到本级位置
                         */
                        val currentRows = gradeListAdapter.data.filter {
                            it.role_level == data?.dangqian?.role_level
                        }
                        // The first row whose role_level matches is used. If it sits at position
                        // 5, the list scrolls to 4 so the row above shows too. Position 0 stays 0.
                        if (currentRows.isNotEmpty()) {
                            val target = gradeListAdapter.getItemPosition(currentRows[0])
                            recyclerView.scrollToPosition(if (target - 1 >= 0) target - 1 else target)
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = gradeListAdapter
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_grade
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.includeTitle?.root?.setBackgroundColor(Color.WHITE)
        showBottomAd(
            binding?.adContainer,
            BottomADParam(true, "等级列表弹窗底部", "")
        )
        observeGradeData()
        setupRecyclerView()
        binding?.let {
            it.click = ClickHandler()
            it.retryListener = this
            // Starts false so the flag-dependent layout has a value until a successful response
            // sets it.
            it.isZhuangyuan = false
        }
        // The observer and adapter are in place before the request goes out.
        getData()
    }

    /**
     * Called through retryListener bound in onCreate; it reissues the same grade-list request.
     */
    override fun onRetry() {
        getData()
    }

    inner class ClickHandler {
        fun onCloseClick() {
            dismiss()
        }
    }

}
