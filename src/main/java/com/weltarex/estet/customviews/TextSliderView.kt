/*
 * A slide for the slider library that inflates an image with a description caption. A fresh view
 * is built on every getView call.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.weltarex.estet.R

class TextSliderView(context: Context?) : BaseSliderView(context) {

    override fun getView(): View {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.item_slider_view, null)
        val target: ImageView = v.findViewById(R.id.slider_image)
        val description: TextView = v.findViewById(R.id.description)
        description.text = getDescription()

        // Hands the view and its image target to the base class, which shows the slide's image in
        // it.
        bindEventAndShow(v, target)

        return v
    }
}
