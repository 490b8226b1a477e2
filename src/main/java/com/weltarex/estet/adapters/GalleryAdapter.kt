/*
 * Shows photo albums as rows, each with a name, a photo count and up to four thumbnails. An extra
 * combined row at the front gathers the photos of every non-null album. setAlbumList supplies the
 * albums, and the two listener setters supply callbacks for a row's view-photos area and for
 * single thumbnails. For each row, onBindViewHolder fills the holder and lets loadFirstFourPhotos
 * show or hide the four thumbnail views. Only then does setPhotosListeners attach clicks to the
 * views left visible, so these two calls must keep that order.
 */
package com.weltarex.estet.adapters

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltarex.estet.R
import com.weltarex.estet.api.model.photo_gallery.Album
import com.weltarex.estet.api.model.photo_gallery.Photo

import java.util.ArrayList
import java.util.Locale

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    /**
     * Null until setAlbumList runs; entries may be null, and onBindViewHolder does not fill a row
     * for them.
     */
    private var albumList: List<Album?>? = null
    /**
     * Passed to setPhotosListeners for every row, including the combined one.
     */
    private var onPhotoClickListener: ViewAlbumAdapter.OnPhotoClickListener? = null
    private var viewPhotosClickListener: GalleryAdapter.ViewPhotosClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
        return GalleryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // The first item is a combined album with the photos of all albums
        if (position == 0) {
            holder.albumName.text = ALL_PHOTO
            // Rebuilt on each bind of row 0, so it always reflects the current album list.
            val allPhotos: MutableList<Photo> = ArrayList()
            albumList!!
                    .filterNotNull()
                    .forEach {
                        // Null albums are skipped, and an album whose photos are null adds none.
                        allPhotos.addAll(it.photos.orEmpty())
                    }

            holder.setPhotoQuantity(allPhotos.size)
            // Uses the same label as the row's name, which is also the name onViewPhotosClick
            // receives for this row.
            val allPhotosAlbum = Album(ALL_PHOTO, allPhotos)
            holder.loadFirstFourPhotos(allPhotosAlbum.firstFourPhotos,
                    holder.photo1, holder.photo2, holder.photo3, holder.photo4)

            holder.viewPhotos.setOnClickListener {
                // Dereferenced with !!, so setViewPhotosClickListener must be called before a row
                // can be tapped.
                viewPhotosClickListener!!.onViewPhotosClick(
                        ALL_PHOTO,
                        allPhotosAlbum.photos)
            }

            holder.setPhotosListeners(allPhotosAlbum,
                    onPhotoClickListener,
                    holder.photo1, holder.photo2, holder.photo3, holder.photo4)
        } else {
            // Positions are shifted by one for the combined row: row 1 shows albumList[0], row 2
            // shows albumList[1].
            val album = albumList!![position - 1]
            if (album != null) {
                val firstFourPhotos = album.firstFourPhotos
                val photos = album.photos
                if (photos != null) {
                    holder.setPhotoQuantity(photos.size)
                }
                holder.setAlbumName(album.name)
                holder.loadFirstFourPhotos(firstFourPhotos,
                        holder.photo1, holder.photo2, holder.photo3, holder.photo4)
                holder.viewPhotos.setOnClickListener {
                    viewPhotosClickListener!!.onViewPhotosClick(
                            album.name,
                            album.photos)
                }

                holder.setPhotosListeners(album,
                        onPhotoClickListener,
                        holder.photo1, holder.photo2, holder.photo3, holder.photo4)
            }
        }
    }

    fun setAlbumList(albumList: List<Album?>?) {
        this.albumList = albumList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra row is the combined one, so three albums give four rows, and an empty list
        // still gives one row with zero photos.
        return if (albumList == null) 0 else albumList!!.size + 1
    }

    fun setViewPhotosClickListener(viewPhotosClickListener: ViewPhotosClickListener?) {
        this.viewPhotosClickListener = viewPhotosClickListener
    }

    fun setOnPhotoClickListener(onPhotoClickListener: ViewAlbumAdapter.OnPhotoClickListener?) {
        this.onPhotoClickListener = onPhotoClickListener
    }

    interface ViewPhotosClickListener {
        fun onViewPhotosClick(albumName: String?, photos: List<Photo>?)
    }

    inner class GalleryViewHolder internal constructor(private val view: View) : RecyclerView.ViewHolder(view) {
        val viewPhotos: LinearLayout = view.findViewById(R.id.to_photos)
        val photoQuantity: TextView = view.findViewById(R.id.photo_quantity)
        val albumName: TextView = view.findViewById(R.id.photo_category_name)
        val photo1: ImageView = view.findViewById(R.id.photo1)
        val photo2: ImageView = view.findViewById(R.id.photo2)
        val photo3: ImageView = view.findViewById(R.id.photo3)
        val photo4: ImageView = view.findViewById(R.id.photo4)

        fun setPhotoQuantity(quantity: Int) {
            // Locale.US keeps the number in ASCII digits whatever the device locale; for example,
            // 12 gives the number, a space and QUANTITY_LABEL.
            val photoQuantity = String.format(Locale.US, "%d %s", quantity, QUANTITY_LABEL)
            this.photoQuantity.text = photoQuantity
        }

        fun setAlbumName(value: String?) {
            if (value != null) {
                this.albumName.text = value
            }
        }

        fun loadFirstFourPhotos(photos: List<Photo>, vararg imageViews: ImageView) {
            val displayMetrics = DisplayMetrics()
            (view.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Each thumbnail is a quarter of the screen width, so a 1080 px wide screen gives 270
            // × 270 px views.
            val photoSize = displayMetrics.widthPixels / 4
            var i = 0
            for (photoView in imageViews) {
                // View i shows photos[i] while i is within the list; with two photos the first two
                // views show them and the last two become INVISIBLE, which keeps their space in
                // the layout.
                if (i <= photos.size - 1 && photos.isNotEmpty()) {
                    // The photo's url is appended to a fixed storage base to form the load
                    // address.
                    val photoPath = "https://gallery-host.example/storage/" + photos[i]?.url
                    photoView.visibility = View.VISIBLE
                    photoView.layoutParams.width = photoSize
                    photoView.layoutParams.height = photoSize
                    Glide.with(photoView.context)
                            .load(photoPath)
                            .into(photoView)


                } else {
                    photoView.visibility = View.INVISIBLE
                }
                i++
            }
        }

        // Each visible view keeps its photo index in the content description
        fun setPhotosListeners(album: Album,
                               onPhotoClickListener: ViewAlbumAdapter.OnPhotoClickListener?,
                               vararg imageViews: ImageView) {
            var i = 0
            for (view in imageViews) {
                // Visible views are always the leading ones, so skipping the hidden ones keeps i
                // equal to each view's photo index.
                if (view.visibility == View.INVISIBLE) {
                    continue
                }
                // The index is stored as text and parsed back inside the click, so each listener
                // reports the photo shown in its own view.
                view.contentDescription = i.toString()
                view.setOnClickListener {
                    val photoNumber = Integer.parseInt(view.getContentDescription().toString())
                    // Receives the tapped photo's index within the album and the album itself; for
                    // row 0 that is the combined album.
                    onPhotoClickListener!!.onPhotoClick(photoNumber, album)
                }
                i++
            }
        }


    }

    companion object {
        /**
         * Shown as the combined row's name and passed as that album's name.
         */
        private const val ALL_PHOTO = "Все фотографии"
        /**
         * Placed after the number in the photo count text.
         */
        private const val QUANTITY_LABEL = "фото"
    }
}
