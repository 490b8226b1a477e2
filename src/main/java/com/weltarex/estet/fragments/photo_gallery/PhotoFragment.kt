/*
 * Displays one photo in a zoomable PhotoView and reports whether it is zoomed in. Glide loads the
 * image as soon as the binding is inflated. A matrix-change listener then compares each display
 * rectangle against a baseline. The zoom flag and its listener live in the companion object, so
 * every PhotoFragment instance shares them. setFullPhotoZoomListener must be called before any
 * matrix change, because the callback dereferences the listener with !!.
 */
package com.weltarex.estet.fragments.photo_gallery

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.weltarex.estet.databinding.ItemFullPhotoViewBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.interfaces.FullPhotoZoomListener
import kotlin.math.abs

class PhotoFragment : BaseFragment<ItemFullPhotoViewBinding>() {

    protected var attacher: PhotoViewAttacher? = null
    private var screenRect = RectF()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ItemFullPhotoViewBinding {
        binding = ItemFullPhotoViewBinding.inflate(inflater, container, false)
        loadPhoto()
        return binding!!
    }

    private fun loadPhoto() {
        val bundle = arguments ?: Bundle()

        Glide.with(this)
            .load("https://media-host.example/storage/" + bundle.getString(PHOTO))
            .into(binding!!.photoItem)

        attacher = binding!!.photoItem.attacher
        // Baseline for zoom detection; if it is empty here, the first rect the listener receives
        // replaces it.
        screenRect = RectF(attacher!!.displayRect)

        attacher!!.setOnMatrixChangeListener { rect ->
            if (screenRect.isEmpty) {
                screenRect = RectF(rect)
            }

            // Example: baseline left 0, right 1080, and after a pinch left -200, right 1280,
            // giving shifts of 200, so zoomed is true. An edge that moves less than 2 on both
            // sides counts as not zoomed.
            val leftShift: Float = abs(screenRect.left - rect.left)
            val rightShift: Float = abs(screenRect.right - rect.right)

            setZoomed(leftShift >= 2 || rightShift >= 2)
            fullPhotoZoomListener!!.onZoomFullPhoto(zoomed)
        }
    }

    override fun getTitle(): String? {
        return null
    }

    companion object {
        const val PHOTO = "PHOTO"
        private var zoomed = false
        private var fullPhotoZoomListener: FullPhotoZoomListener? = null
        private fun setZoomed(zoomed: Boolean) {
            PhotoFragment.zoomed = zoomed
        }

        @JvmStatic
        fun setFullPhotoZoomListener(listener: FullPhotoZoomListener?) {
            fullPhotoZoomListener = listener
        }
    }
}
