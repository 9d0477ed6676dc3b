// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, not served), called members only.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * One row layout per item, bound by [convert]; no header, footer or empty view. The row holder is
 * the VH class named in the subclass's type arguments (built from its (View) constructor).
 * setNewData takes the list itself, so the caller's later changes to it show after a notify.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(private val layoutResId: Int) :
    RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = ArrayList()
        private set

    var recyclerViewOrNull: RecyclerView? = null
        private set

    val context: Context
        get() = recyclerViewOrNull!!.context

    /**
     * Always 0 in this stub, which has no header support; in the library it becomes 1 once a
     * header view has been added, and positions are shifted by it.
     */
    val headerLayoutCount: Int
        get() = 0

    /**
     * Likewise always 0 here; the library gives 1 once a footer view has been added.
     */
    val footerLayoutCount: Int
        get() = 0

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    protected abstract fun convert(holder: VH, item: T)

    /**
     * Always false in this stub; the library gives true when an empty view has been set and the
     * data is empty.
     */
    fun hasEmptyView(): Boolean = false

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): T = data[position]

    fun getItemPosition(item: T): Int = data.indexOf(item)

    /** Replaces the rows with a copy of [list]. */
    fun setList(list: Collection<T>?) {
        data = if (list == null) ArrayList() else ArrayList(list)
        notifyDataSetChanged()
    }

    /** Takes [list] itself as the rows. */
    fun setNewData(list: MutableList<T>?) {
        data = list ?: ArrayList()
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(data.size - newData.size, newData.size)
    }

    fun setData(index: Int, item: T) {
        data[index] = item
        notifyItemChanged(index)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun addChildClickViewIds(vararg viewIds: Int) {
        childClickViewIds.addAll(viewIds.toList())
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
        }
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.onItemChildClick(this, v, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun createHolder(view: View): VH {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseQuickAdapter::class.java) {
                val vh = superType.actualTypeArguments[1]
                val vhClass = (if (vh is ParameterizedType) vh.rawType else vh) as? Class<*> ?: break
                return vhClass.getConstructor(View::class.java).newInstance(view) as VH
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }
}
