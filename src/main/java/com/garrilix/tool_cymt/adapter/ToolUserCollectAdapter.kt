/*
 * Lays out one collected idiom as a card whose cy_name shows as exactly four lines, one character
 * each. A shorter or null name leaves empty lines, and characters past the fourth are dropped. The
 * first row of cards is pushed down by 35 dp.
 */
package com.garrilix.tool_cymt.adapter

import android.annotation.SuppressLint

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolUserCollectIdiomsBean
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.ItemCollectBinding

import unnamed.DensityHelper

class ToolUserCollectAdapter :
    BaseQuickAdapter<ToolUserCollectIdiomsBean.Result.Idiom, BaseDataBindingHolder<ItemCollectBinding>>(
        R.layout.item_collect
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemCollectBinding>,
        item: ToolUserCollectIdiomsBean.Result.Idiom
    ) {
        val params: ConstraintLayout.LayoutParams =
            holder.dataBinding?.tvName?.let { holder.dataBinding?.tvName?.layoutParams } as ConstraintLayout.LayoutParams
        // Integer division by 4 gives 0 only for positions 0 to 3, so only those cards get the top
        // margin. Later cards are set back to 0, which clears the margin on recycled views.
        params.topMargin = (if (holder.layoutPosition / 4 == 0) DensityHelper.dpToPx(35) else 0)
        // Reassigning the params makes the view lay itself out again with the new margin.
        holder.dataBinding?.tvName?.layoutParams = params
        // One character per line, up to four
        holder.dataBinding?.tvName?.text =
            "${if(item.cy_name != null && item.cy_name!!.isNotEmpty()) item.cy_name?.get(0) else ""}" +
                    "\n${if(item.cy_name?.length?:0 > 1) item.cy_name?.get(1) else ""}" +
                    "\n${if(item.cy_name?.length?:0 > 2) item.cy_name?.get(2) else ""}" +
                    "\n${if(item.cy_name?.length?:0 > 3) item.cy_name?.get(3) else ""}"
        holder.dataBinding?.executePendingBindings()
    }
}
