/*
 * Shows one album's photos in a four-column grid and opens FullPhotoScrollerFragment for a tapped
 * photo. init reads the arguments GalleryFragment set. When FINAL_DESTINATION equals TO_ALBUM, it
 * takes the album name and photos. Otherwise it forwards at once to the full-photo scroller and
 * rewrites its own arguments so a later return builds the grid.
 */
package com.weltarex.estet.fragments.photo_gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.weltarex.estet.adapters.ViewAlbumAdapter
import com.weltarex.estet.api.model.photo_gallery.Album
import com.weltarex.estet.api.model.photo_gallery.Photo
import com.weltarex.estet.databinding.FragmentViewAllPhotosBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.utils.FragmentUtil

class ViewAlbumFragment : BaseFragment<FragmentViewAllPhotosBinding>(), ViewAlbumAdapter.OnPhotoClickListener {

    /**
     * Used as the page title; not set on the path that forwards to the scroller.
     */
    private var albumName: String? = null
    private var photos: List<Photo>? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentViewAllPhotosBinding {
        binding = FragmentViewAllPhotosBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun getTitle(): String? {
        return albumName
    }

    /**
     * Grid taps pass only the position and the album; FullPhotoScrollerFragment is opened
     * directly, with no FINAL_DESTINATION flag.
     */
    override fun onPhotoClick(position: Int, album: Album) {
        val bundle = Bundle()
        bundle.putInt(SELECTED_PHOTO, position)
        bundle.putParcelable(ALBUM, album)

        val fragment = newInstance(FullPhotoScrollerFragment::class.java, bundle)
        fragment?.let { FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true) }
    }

    private fun init() {
        try {
            // A missing Bundle, or a missing Album in the fallback below, throws
            // NullPointerException. The catch prints it and leaves the grid without an adapter.
            val bundle = arguments!!
            
            if (bundle.getInt(GalleryFragment.FINAL_DESTINATION) == GalleryFragment.TO_ALBUM) {
                albumName = bundle.getString(GalleryFragment.ALBUM_NAME)
                
                // ALBUM holds a photo list when the fragment is opened from onViewPhotosClick. It
                // holds a single Album after GalleryFragment.onPhotoClick and a return from the
                // scroller. For an Album entry, getParcelableArrayList returns null, so the photos
                // come from the parceled album.
                photos = if (bundle.getParcelableArrayList<Photo>(ALBUM) != null) {
                    bundle.getParcelableArrayList(ALBUM)
                } else {
                    val album = bundle.getParcelable<Album>(ALBUM)
                    album!!.photos
                }
            } else {
                openFullPhotoScroller(bundle.getInt(SELECTED_PHOTO), bundle.getParcelable(ALBUM))
            }

            val layoutManager = GridLayoutManager(activity, 4)
            val adapter = ViewAlbumAdapter(Album(albumName, photos))

            adapter.setOnPhotoClickListener(this)

            binding!!.photoAlbums.layoutManager = layoutManager
            binding!!.photoAlbums.adapter = adapter
            binding!!.photoAlbums.setHasFixedSize(true)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun openFullPhotoScroller(selectedPhoto: Int, album: Album?) {
        // When arguments exist, this is the fragment's own Bundle. So the writes below also change
        // what init reads when this fragment's view is created again.
        val bundle = arguments ?: Bundle()
        bundle.putInt(SELECTED_PHOTO, selectedPhoto)
        bundle.putParcelable(ALBUM, album)
        // Reset so that returning to this fragment shows the album grid
        bundle.putInt(GalleryFragment.FINAL_DESTINATION, GalleryFragment.TO_ALBUM)

        if (bundle.get(SELECTED_PHOTO) != null) {
            val fragment = newInstance(FullPhotoScrollerFragment::class.java, bundle)
            fragment?.let { FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true) }
        }
    }

    companion object {
        const val ALBUM = "ALBUM"
        const val SELECTED_PHOTO = "SELECTED_PHOTO"
    }
}
