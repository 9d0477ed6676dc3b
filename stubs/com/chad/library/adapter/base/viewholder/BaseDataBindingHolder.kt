// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, not served), called members only.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Row holder whose row layout is a data-binding layout: [dataBinding] is bound to the row view. */
open class BaseDataBindingHolder<B : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val dataBinding: B? = DataBindingUtil.bind(view)
}
