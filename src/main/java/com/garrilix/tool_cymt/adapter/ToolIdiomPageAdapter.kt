/*
 * Draws one level card with the answered count over the maximum, such as "3/10". The counter sits
 * at the start or end of the card, and the background image is chosen by the card's position.
 */
package com.garrilix.tool_cymt.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ToolIdiomPageBean
import com.garrilix.tool_cymt.R

class ToolIdiomPageAdapter: BaseQuickAdapter<ToolIdiomPageBean.LevelBean, BaseViewHolder>(
    R.layout.tool_item_idiom_page
) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ToolIdiomPageBean.LevelBean) {
        val tvProcess = helper.getView<TextView>(R.id.progressTv)
        tvProcess.text = "${item.ans_num}/${item.max}"
        val params = tvProcess.layoutParams as FrameLayout.LayoutParams
        // Even positions (0, 2, …) put the counter at the start and odd ones at the end, so the
        // cards alternate.
        params.gravity = if(helper.layoutPosition%2 == 0) Gravity.START else Gravity.END
        // Background image depends on the item's position
        helper.getView<ImageView>(R.id.itemBg).setImageResource(when(helper.layoutPosition){
            // Only positions 0 to 2 have their own image. Position 3 and every later one share the
            // last image.
            0->R.mipmap.tool_pic_ckmj
            1->R.mipmap.tool_pic_xsnd
            2->R.mipmap.tool_pic_jqjs
            else-> R.mipmap.tool_pic_dtrs
        })
    }
}
