/*
 * Applies a layout manager, a fixed-size flag, an adapter and the nested-scrolling choice to a
 * RecyclerView in one call and returns the same view for chaining.
 */
package com.garrilix.tool_cymt.ext

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.initRecyclerView(layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, nestedScrollingEnabled: Boolean): RecyclerView{
    layoutManager = layoutManger
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = nestedScrollingEnabled
    return this
}
