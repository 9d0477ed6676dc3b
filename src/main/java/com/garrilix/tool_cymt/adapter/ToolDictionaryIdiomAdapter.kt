/*
 * Binds each IdiomItem to its layout through the idiomItem data-binding variable.
 */
package com.garrilix.tool_cymt.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.IdiomItem
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.databinding.ItemDictionaryIdiomBinding

class ToolDictionaryIdiomAdapter :
    BaseQuickAdapter<IdiomItem, BaseDataBindingHolder<ItemDictionaryIdiomBinding>>(R.layout.item_dictionary_idiom) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDictionaryIdiomBinding>,
        item: IdiomItem
    ) {
        holder.dataBinding?.idiomItem = item
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous item.
        holder.dataBinding?.executePendingBindings()
    }
}
