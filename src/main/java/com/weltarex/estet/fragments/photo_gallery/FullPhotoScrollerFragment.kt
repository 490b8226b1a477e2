/*
 * Shows an album's photos full screen in a swipeable pager with a "current of total" header. init
 * reads the album and the selected index from the arguments, then configureViewPager attaches a
 * state pager adapter that builds one PhotoFragment per photo URL. The fragment registers itself
 * as the zoom listener, so paging is switched off while a photo is zoomed in. The action bar is
 * hidden while the screen is resumed and each time a page is selected, and shown again on stop.
 */
package com.weltarex.estet.fragments.photo_gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weltarex.estet.R
import com.weltarex.estet.api.model.photo_gallery.Album
import com.weltarex.estet.api.model.photo_gallery.Photo
import com.weltarex.estet.databinding.FragmentFullPhotoViewBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.interfaces.FullPhotoZoomListener

import java.util.Locale

class FullPhotoScrollerFragment : BaseFragment<FragmentFullPhotoViewBinding>(), FullPhotoZoomListener {

    private var photos: List<Photo>? = null
    /**
     * Starts as the selected index from the arguments, then onPageScrolled sets it to position +
     * 1, so page 0 shows as 1.
     */
    private var currentPhoto = 1
    private var headerDetail: String? = null
    private var adapter: PhotoViewPagerAdapter?=null
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFullPhotoViewBinding {
        binding = FragmentFullPhotoViewBinding.inflate(inflater, container, false)
        return binding
    }
    inner class PhotoViewPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {
        private var photoFragment: PhotoFragment? = null
        /**
         * Makes a new PhotoFragment carrying only its URL in the arguments, so the state adapter
         * can destroy and rebuild pages from that bundle alone.
         */
        override fun getItem(position: Int): Fragment {
            val args = Bundle()
            args.putString(PhotoFragment.PHOTO, photos!![position]?.url)
            photoFragment = PhotoFragment().apply {
                arguments = args
            }
            return photoFragment!!
        }

        override fun getCount(): Int {
            return photos!!.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Every page gets the same title: the current header text, or an empty string before
            // it is set.
            return headerDetail ?: ""
        }
    }
    override fun getTitle(): String {
        return getString(R.string.expanded_photo_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhotoFragment.setFullPhotoZoomListener(this)
        init()
        binding.close.setOnClickListener { onCloseClick() }
    }

    override fun onResume() {
        super.onResume()

        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()

        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onZoomFullPhoto(zoomed: Boolean) {
        // Swiping is allowed only when not zoomed, so panning a zoomed photo does not change the
        // page.
        binding.photoSwiper.setSwipeable(zoomed == false)
    }

    private fun onCloseClick() {
        try {
            // Pops this screen off the activity back stack and returns to the previous one.
            requireActivity().supportFragmentManager.popBackStack()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun init() {
        // photos is non-null even with no arguments, but the pager is only configured when
        // arguments exist.
        photos = ArrayList()
        if (arguments != null) {
            val args = arguments
            currentPhoto = args!!.getInt(ViewAlbumFragment.SELECTED_PHOTO)
            // A missing album in the arguments throws here.
            photos = args.getParcelable<Album>(ViewAlbumFragment.ALBUM)!!.photos
            setHeaderDetail()
            configureViewPager()
        }
    }

    private fun configureViewPager() {
        adapter = PhotoViewPagerAdapter(
            childFragmentManager)
        binding.photoSwiper.adapter = adapter
        binding.photoSwiper.setSwipeable(true)
        // Set after the adapter is attached, so the index from the arguments selects a real page.
        binding.photoSwiper.currentItem = currentPhoto
        binding.photoSwiper.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fires repeatedly while dragging, with the leftmost visible page as position, so
                // the header updates live: dragging away from index 2 shows 3.
                currentPhoto = position + 1
                setHeaderDetail()
            }

            override fun onPageSelected(position: Int) {
                (activity as AppCompatActivity).supportActionBar?.hide()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setHeaderDetail() {
        // Locale.US keeps the digit format the same on every device; the format gets the current
        // number and the total, e.g. 3 and 10.
        headerDetail = String.format(
            Locale.US,
            this.getString(R.string.pagination_format),
            currentPhoto,
            photos!!.size
        )
        binding.header.setText(headerDetail)
    }

}
