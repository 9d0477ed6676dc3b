/*
 * Binds task rows through data binding. The item is set on the binding first, and then code sets
 * the HTML-formatted msg, the button text, the red dot and a button style chosen from status and
 * type. executePendingBindings at the end applies the binding right away instead of on the next
 * frame, so a recycled row does not briefly show the previous item.
 */
package com.garrilix.answerqy.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ItemNewGameTaskBinding
import com.garrilix.common.bean.NewGameTaskBean

class GameTaskAdapter : BaseQuickAdapter<NewGameTaskBean.TaskItemBean, BaseDataBindingHolder<ItemNewGameTaskBinding>>(R.layout.item_new_game_task) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemNewGameTaskBinding>,
        item: NewGameTaskBean.TaskItemBean
    ) {
        val binding: ItemNewGameTaskBinding? = holder.dataBinding
        binding?.item = item
        binding?.let {
            if (!item.msg.isNullOrEmpty()) {
                // Html.fromHtml turns the markup in msg into styled text; a null or empty msg
                // skips this assignment.
                it.tvMoney.text = Html.fromHtml(item.msg)
            }
            it.stvBtn.text = item.status_name
            // The dot shows for status 1, or for status 0 with type 1; type 2 with status 0, for
            // example, hides it.
            it.ivWithdrawRedDot.visibility = if (item.status == 1 || (item.type == 1 && item.status == 0)) View.VISIBLE else View.GONE
            // Statuses 0 and 1 enable the button, green for status 1 and for type-1 status 0, blue
            // for any other status 0; status 2 disables it in grey.
            when (item.status) {
                0 -> {
                    if (item.type == 1) {
                        it.stvBtn.isEnabled = true
                        it.stvBtn.setStrokeColor(it.stvBtn.context.getColor(R.color.color_2F9B2A))
                        it.stvBtn.setBackgroundResource(R.drawable.btn_green_small)
                    } else {
                        it.stvBtn.isEnabled = true
                        it.stvBtn.setStrokeColor(it.stvBtn.context.getColor(R.color.color_1371C2))
                        it.stvBtn.setBackgroundResource(R.drawable.btn_blue_small)
                    }
                }

                1 -> {
                    it.stvBtn.isEnabled = true
                    it.stvBtn.setStrokeColor(it.stvBtn.context.getColor(R.color.color_2F9B2A))
                    it.stvBtn.setBackgroundResource(R.drawable.btn_green_small)
                }

                2 -> {
                    it.stvBtn.isEnabled = false
                    it.stvBtn.setStrokeColor(it.stvBtn.context.getColor(R.color.color_A2A2A2))
                    it.stvBtn.setBackgroundResource(R.drawable.btn_gray_small)
                }
            }
        }
        binding?.executePendingBindings()
    }
}
