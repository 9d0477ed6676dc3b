/*
 * Shows each about-list entry as a single line, setting only the entry's text in the title view.
 */
package com.garrilix.tool_cymt.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.tool_cymt.R

class ToolXiaoMiUserAdapter :
    BaseQuickAdapter<ToolUserBean.Result.AboutList, BaseViewHolder>(R.layout.item_tool_xiaomi_user) {

    override fun convert(holder: BaseViewHolder, item: ToolUserBean.Result.AboutList) {
        holder.setText(R.id.tvToolUserTitle, item.text)
    }
}
