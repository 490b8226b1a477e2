/*
 * Test helpers that read the visible, trimmed texts of a view tree in tree order.
 */
package com.weltarex.estet.content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.App

/** The texts shown in the list [name], row by row. */
fun App.rows(name: String) = textsIn(view(name) as RecyclerView)

fun textsIn(view: View): List<String> = when {
    // Empty or hidden texts are dropped.
    view is TextView -> listOfNotNull(view.text.toString().trim().takeIf { it.isNotEmpty() && view.isShown })
    view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

fun App.text(name: String) = (view(name) as TextView).text.toString()
