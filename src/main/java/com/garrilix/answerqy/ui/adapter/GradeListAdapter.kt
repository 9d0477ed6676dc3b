/*
 * Binds each grade entry into a row and styles it as passed, current or not yet reached. It does
 * this by comparing the item's role_level with the current level held by the view model. The view
 * model is read only inside convert. Rows therefore restyle only when they are re-bound after that
 * level changes.
 */
package com.garrilix.answerqy.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ItemGradeBinding
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.GradeListBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class GradeListAdapter(private val mVm: AnswerHomeViewModel) : BaseQuickAdapter<GradeListBean.GradeItem, BaseDataBindingHolder<ItemGradeBinding>>(R.layout.item_grade) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemGradeBinding>, item: GradeListBean.GradeItem) {
        // dataBinding can be null; in that case the safe call skips binding, and the row keeps
        // whatever it showed before.
        val binding: ItemGradeBinding? = holder.dataBinding
        binding?.apply {
            tvName.text = item.level_name
            // Null levels on either side default to 1. For example, with current level 3,
            // role_level 2 takes the passed branch, 3 takes the current branch, and 4 falls to
            // else.
            when {
                (item.role_level ?: 1) < (mVm.currentLevel.value ?: 1) -> {   // 已通关
                    llGrade.setBackgroundResource(R.mipmap.bg_finish_grade)
                    tvName.setTextColor(context.getColor(R.color.color_4892DB))
                    ivGradeArrow.setImageResource(R.drawable.pic_next_blue)
                    // Passed rows hide the tip. The other two branches set its text and colour and
                    // make it visible again, because holders are reused.
                    tvCurrentTip.gone()
                }
                (item.role_level ?: 1) == (mVm.currentLevel.value ?: 1) -> {  // 可进行的关卡
                    llGrade.setBackgroundResource(R.mipmap.bg_nowdays_grade)
                    tvName.setTextColor(context.getColor(R.color.color_D29021))
                    ivGradeArrow.setImageResource(R.drawable.pic_next_grey)
                    tvCurrentTip.setTextColor(tvCurrentTip.context.getColor(R.color.color_D29021))
                    tvCurrentTip.text = item.level_msg
                    tvCurrentTip.visible()

                }
                else -> {   // 未通关
                    llGrade.setBackgroundResource(R.mipmap.bg_unfinish_grade)
                    tvName.setTextColor(context.getColor(R.color.color_848484))
                    ivGradeArrow.setImageResource(R.drawable.pic_next_grey)
                    tvCurrentTip.setTextColor(tvCurrentTip.context.getColor(R.color.color_848484))
                    // When level_msg is null or empty, the tip falls back to the min_level count,
                    // with 0 if that is null. For example, min_level 50 gives "完成第50题".
                    tvCurrentTip.text = if (item.level_msg.isNullOrEmpty()) "完成第${item.min_level ?: 0}题" else item.level_msg
                    tvCurrentTip.visible()

                }
            }

            // INVISIBLE keeps the arrow's space on the last row so row widths stay aligned; every
            // other row re-shows it, so a reused holder is reset.
            ivGradeArrow.visibility = if (holder.layoutPosition == data.size - 1) View.INVISIBLE else View.VISIBLE
            // Applies the binding changes now rather than on the next frame, so the row is
            // measured with its final content.
            executePendingBindings()
        }
    }
}
