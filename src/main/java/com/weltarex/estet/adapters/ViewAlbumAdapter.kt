/*
 * Shows the photos of one Album, loading each image with Glide into a square ImageView sized from
 * the screen width. The photo list is read once from the album. Taps report the position along
 * with the whole album to the listener set through setOnPhotoClickListener.
 */
package com.weltarex.estet.adapters

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weltarex.estet.R
import com.weltarex.estet.api.model.photo_gallery.Album
import com.weltarex.estet.api.model.photo_gallery.Photo

class ViewAlbumAdapter(private val album: Album) : RecyclerView.Adapter<ViewAlbumAdapter.ViewAlbumViewHolder>() {
    private var onPhotoClickListener: OnPhotoClickListener? = null

    /**
     * Read once at construction; getItemCount treats a null list as zero rows.
     */
    private val photos: List<Photo>? = album.photos

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAlbumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_all_photos, parent, false)
        return ViewAlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewAlbumViewHolder, position: Int) {
        val photo = photos!![position]
        // A null photo or url skips setPhoto and clears the image a recycled view still shows.
        photo?.url?.let { holder.setPhoto(it) } ?: Glide.with(holder.photo.context).clear(holder.photo)

        holder.photo.setOnClickListener {
            // adapterPosition is read at tap time, so the reported index is the row's current
            // place rather than the position it had when bound.
            onPhotoClickListener!!.onPhotoClick(holder.adapterPosition, album)
        }
    }

    override fun getItemCount(): Int {
        return photos?.size ?: 0
    }

    fun setOnPhotoClickListener(onPhotoClickListener: OnPhotoClickListener?) {
        this.onPhotoClickListener = onPhotoClickListener
    }

    interface OnPhotoClickListener {
        fun onPhotoClick(position: Int, album: Album)
    }

    inner class ViewAlbumViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = itemView.findViewById(R.id.photo_item)

        fun setPhoto(photoResource: String) {
            // photoResource is appended to a fixed storage base to form the full image address.
            val photoUri = "https://clinic.example/storage/" + photoResource

            // Each photo is sized to a quarter of the screen width
            val displayMetrics = DisplayMetrics()
            (itemView.context as Activity).windowManager.defaultDisplay?.getMetrics(displayMetrics)

            // Width and height get the same value, so each photo is square: a 1080-pixel-wide
            // display gives 270 by 270.
            photo.layoutParams.width = displayMetrics.widthPixels / 4
            photo.layoutParams.height = displayMetrics.widthPixels / 4

            // Glide loads into the view, replacing whatever a recycled view was still showing.
            Glide.with(photo.context).load(photoUri).into(photo)
        }
    }
}
