/*
 * Base RecyclerView holder that keeps its item view, an optional click listener set from outside
 * and a position. Subclasses fill the row by implementing bind and reach the listener through
 * getClickListener.
 */
package com.weltarex.estet.adapters.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    private var clickListener: OrderClickListener<*>? = null
    protected fun getClickListener() = clickListener
    protected var view: View
    private var currentPosition: Int = 0


    init {
        this.view = view

    }


    fun setPosition(position: Int) {
        currentPosition = position
    }


    fun setClickListener(clickListener: OrderClickListener<*>?) {
        this.clickListener = clickListener
    }

    abstract fun bind(model: T, date: String)
}
