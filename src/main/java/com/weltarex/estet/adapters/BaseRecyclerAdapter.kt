/*
 * A generic RecyclerView adapter that holds one list of items and a single date string shared by
 * all rows. Subclasses create the holders, and each holder is bound with its item plus that date.
 * updateList swaps both values and addData appends one item; each call redraws every row.
 */
package com.weltarex.estet.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.adapters.holder.BaseViewHolder

abstract class BaseRecyclerAdapter<T : Any, T1 : BaseViewHolder<Any>>: RecyclerView.Adapter<T1>() {
    private var statusModels: MutableList<T> = ArrayList()
    protected open var date: String = ""

    /**
     * The new list replaces the old one, which is left as it was for any caller still holding it.
     */
    open fun updateList(statusModels: MutableList<T>, date: String) {
        this.statusModels = statusModels
        this.date = date
        notifyDataSetChanged()
    }
    fun addData(data: T) {
        statusModels.add(data)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: T1, position: Int) {
        holder.bind(statusModels[position], date)
    }

    /**
     * Returns the live list rather than a copy, so later addData calls show through it.
     */
    val dataList: List<T> get() {
        return statusModels
    }

    override fun getItemCount() = statusModels.size

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T1
}
