/*
 * Defines the base for one item type in a multi-type list. A subclass gives a layout resource and
 * a convert method that fills a view holder for one item, and createViewHolder inflates that
 * layout into the parent. Payload binding, click and attach or detach hooks do nothing by default,
 * and the long-click hooks return false.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.inflate

abstract class BaseItemProvider<T> {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read of either id list must not race
     * across threads.
     */
    val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    val clickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    @LayoutRes
    abstract fun layoutId(): Int

    open fun viewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate(layoutId()))
    }

    open fun convertWithPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {

    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {

    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {

    }
}
