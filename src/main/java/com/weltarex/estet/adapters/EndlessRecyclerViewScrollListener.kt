/*
 * Tracks the list size across scroll events so that each page is requested once.
 * previousTotalItemCount holds the size seen when the last load finished, and loading blocks
 * further requests until the count grows past it. A shrinking list resets the page to 1, and an
 * emptied list waits for its first growth before loading again.
 */
package com.weltarex.estet.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore once the list is scrolled to within visibleThreshold rows of its end, and again
 * only after the list has grown.
 */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private val visibleThreshold = 5
    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = true
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 20 items and last visible position 16, 16 + 5 = 21 > 20, so page 2 is
        // requested; at position 15 the sum is 20 and nothing happens.
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold > totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage, totalItemCount, recyclerView)
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
