/*
 * Binds one settings row by handing the item to the layout's data binding, along with a flag that
 * controls a red dot.
 */
package com.garrilix.answerqy.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ItemSetupBinding
import com.garrilix.common.bean.SetupBean

/**
 * 设置
 */
class SetupAdapter : BaseQuickAdapter<SetupBean.SetupItem, BaseDataBindingHolder<ItemSetupBinding>>(R.layout.item_setup) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemSetupBinding>, item: SetupBean.SetupItem) {
        val binding: ItemSetupBinding? = holder.dataBinding
        binding?.item = item
        // The dot shows only for id 4 when hasUpdate is exactly true, so a null hasUpdate hides
        // it. No executePendingBindings call follows, so the change is applied on the next frame.
        binding?.showRedDot = (item.id == 4 && item.hasUpdate == true)
    }
}
