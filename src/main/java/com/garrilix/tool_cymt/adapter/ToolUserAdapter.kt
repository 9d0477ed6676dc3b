/*
 * Binds each about-list entry through data binding and stripes the list, with the gap background
 * on odd positions and a transparent one on even positions.
 */
package com.garrilix.tool_cymt.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.ItemUserBinding

class ToolUserAdapter :
    BaseQuickAdapter<ToolUserBean.Result.AboutList, BaseDataBindingHolder<ItemUserBinding>>(R.layout.item_user) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemUserBinding>,
        item: ToolUserBean.Result.AboutList
    ) {
        holder.dataBinding?.aboutList = item
        // For positions 0 to 3, rows 1 and 3 are striped. Even rows are reset to transparent, so
        // recycled views drop the stripe.
        holder.dataBinding?.tvText?.setBackgroundResource(if (holder.layoutPosition % 2 == 1) R.drawable.bg_list_gap else R.color.transparent)
        holder.dataBinding?.executePendingBindings()
    }
}
