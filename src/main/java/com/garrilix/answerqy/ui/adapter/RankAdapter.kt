/*
 * Binds one leaderboard row. It passes the item and a rank number into the layout's data binding,
 * then fills the value text by hand according to rankType.
 */
package com.garrilix.answerqy.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ItemRankBinding
import com.garrilix.common.bean.NewRankBean

/**
 * 排行榜
 */
class RankAdapter : BaseQuickAdapter<NewRankBean.RankItemBean, BaseDataBindingHolder<ItemRankBinding>>(R.layout.item_rank) {

    /**
     * With 0, a row shows the item's guan value; any other value shows the gold amount as "已获X元".
     * Rows read this when they are bound, so changing it needs a re-bind.
     */
    var rankType = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemRankBinding>, item: NewRankBean.RankItemBean) {
        val binding: ItemRankBinding? = holder.dataBinding
        binding?.item = item
        // Rank numbering starts at 4. For example, the row at position 0 shows 4 and the row at
        // position 1 shows 5.
        binding?.rank = holder.layoutPosition + 4
        binding?.tvValue?.text = if (rankType == 0) {
            item.guan
        } else {
            "已获${item.gold}元"
        }
        binding?.executePendingBindings()
    }
}
