/*
 * Generic adapter holding a mutable list of V and delegating row binding to
 * BaseViewHolder.populate, so subclasses supply only onCreateViewHolder and a holder. Each mutator
 * changes the list and then sends the matching notify call; writing to mDataSet directly skips
 * that notification.
 */
package com.veltatia.checkoutex.app.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * T binds the holder type to the same item type V and binding type B that the adapter uses.
 */
abstract class BaseRecyclerAdapter<T : BaseRecyclerAdapter.BaseViewHolder<V, B>, V, B : ViewBinding> :
    RecyclerView.Adapter<T>() {

    //region # Class Properties
    protected var mDataSet: MutableList<V> = ArrayList()
    private val lastPosition = -1
    //endregion

    override fun onBindViewHolder(holder: T, position: Int) {
        holder.populate(mDataSet[position], position)
    }

    override fun getItemCount(): Int {
        return mDataSet.size
    }

    //region # Methods
    fun setData(data: ArrayList<V>) {
        // Stores the caller's list itself, so later changes made through either reference are
        // shared, then refreshes every row.
        mDataSet = data
        notifyDataSetChanged()
    }

    fun addData(data: List<V>) {
        // The start index is taken before addAll: with 3 items, adding 2 sends
        // notifyItemRangeInserted(3, 2).
        val startingPosition = mDataSet.size
        mDataSet.addAll(data)
        notifyItemRangeInserted(startingPosition, data.size)
    }

    fun replace(position: Int, item: V) {
        mDataSet[position] = item
        notifyItemChanged(position)
    }

    fun addItem(position: Int, model: V) {
        mDataSet.add(position, model)
        notifyItemInserted(position)
    }

    fun addItem(model: V) {
        // Appends at the end but refreshes the whole list, unlike the indexed overload.
        mDataSet.add(model)
        notifyDataSetChanged()
    }

    fun removeAllItems() {
        // An empty list sends no notification.
        if (mDataSet.size > 0) {
            mDataSet.clear()
            notifyDataSetChanged()
        }
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Remove then insert: moving 0 to 2 in [a, b, c] gives [b, c, a].
        val model = mDataSet.removeAt(fromPosition)
        mDataSet.add(toPosition, model)
        notifyItemMoved(fromPosition, toPosition)
    }

    fun removeItem(position: Int): V {
        val model = mDataSet.removeAt(position)
        notifyItemRemoved(position)
        return model
    }
    //endregion

    abstract class BaseViewHolder<VAL, B : ViewBinding>(private val binding: B) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Called from onBindViewHolder with the item at that position and the position itself.
         */
        abstract fun populate(item: VAL, position: Int)
    }
}
