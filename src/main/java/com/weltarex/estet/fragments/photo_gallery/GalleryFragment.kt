/*
 * Shows the photo gallery as a vertical list of albums from the web service and routes taps to
 * ViewAlbumFragment. onViewCreated calls init, which puts a GalleryAdapter into the RecyclerView,
 * registers this fragment as both of its click listeners, and starts the album request with
 * loading shown. Each click handler packs the album data and a FINAL_DESTINATION flag into a
 * Bundle. It then replaces the current fragment, adding the new one to the back stack.
 * ViewAlbumFragment reads that flag to choose between showing the album grid and forwarding
 * straight to the full-photo scroller.
 */
package com.weltarex.estet.fragments.photo_gallery

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltarex.estet.R
import com.weltarex.estet.adapters.GalleryAdapter
import com.weltarex.estet.adapters.ViewAlbumAdapter
import com.weltarex.estet.api.model.photo_gallery.Album
import com.weltarex.estet.api.model.photo_gallery.Photo
import com.weltarex.estet.databinding.FragmentGalleryBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil

class GalleryFragment
    : BaseFragment<FragmentGalleryBinding>(),
    GalleryAdapter.ViewPhotosClickListener,
    ViewAlbumAdapter.OnPhotoClickListener {

    // Created in init and kept so the network callback can hand the fetched albums to it.
    protected var adapter: GalleryAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGalleryBinding {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun getTitle(): String? {
        return getString(R.string.photo_gallery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onViewPhotosClick(albumName: String?, photos: List<Photo>?) {
        val bundle = Bundle()
        bundle.putString(ALBUM_NAME, albumName)
        // putParcelableArrayList takes an ArrayList, hence the cast. Here ALBUM holds a list of
        // photos, unlike onPhotoClick, where the same key holds a single Album.
        bundle.putParcelableArrayList(ALBUM, photos as ArrayList<out Parcelable?>)
        bundle.putInt(FINAL_DESTINATION, TO_ALBUM)

        newInstance(ViewAlbumFragment::class.java, bundle)?.let {
            FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
        }
    }

    override fun onPhotoClick(position: Int, album: Album) {
        val bundle = Bundle()
        bundle.putString(ALBUM_NAME, album.name)
        bundle.putInt(ViewAlbumFragment.SELECTED_PHOTO, position)
        bundle.putParcelable(ALBUM, album)
        // ViewAlbumFragment passes straight through to FullPhotoScrollerFragment for this value.
        // So the tapped photo opens full screen, and Back returns to ViewAlbumFragment, which then
        // shows the grid.
        bundle.putInt(FINAL_DESTINATION, TO_FULL_PHOTO_SCROLLER)

        newInstance(ViewAlbumFragment::class.java, bundle)?.let {
            FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
        }
    }

    private fun init() {
        adapter = GalleryAdapter()

        val layoutManager = LinearLayoutManager(activity)
        binding!!.photoGallery.layoutManager = layoutManager

        binding!!.photoGallery.setHasFixedSize(true)
        binding!!.photoGallery.adapter = adapter

        adapter!!.setViewPhotosClickListener(this)
        adapter!!.setOnPhotoClickListener(this)

        // Loading is turned off by whichever callback below ends the request; the first one does
        // so only when the list is non-null.
        setLoading(true)
        addDisposable(
            RxUtil.estheteNetworkListConsumer(WebService.oldService.getAlbums(),
                {
                    if (it != null) {
                        adapter!!.setAlbumList(it)
                        setLoading(false)
                    }
                },
                {
                    Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                    setLoading(false)
                },
                {
                    it?.printStackTrace()
                    setLoading(false)
                })
        )
    }

    companion object {
        /**
         * The value matches ViewAlbumFragment.ALBUM, so both constants read and write the same
         * Bundle entry.
         */
        const val ALBUM = "ALBUM"
        const val ALBUM_NAME = "ALBUM_NAME"
        /**
         * Read by ViewAlbumFragment.init; TO_ALBUM and TO_FULL_PHOTO_SCROLLER are its only values
         * set here.
         */
        const val FINAL_DESTINATION = "LOCATION"
        const val TO_ALBUM = 0
        const val TO_FULL_PHOTO_SCROLLER = 1
    }
}
