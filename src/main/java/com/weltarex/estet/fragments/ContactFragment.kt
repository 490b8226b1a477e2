/*
 * Shows a contact screen with a map marker at a fixed coordinate and clickable site, social, email
 * and phone rows, each of which starts an outside activity through an Intent. onViewCreated finds
 * the child map fragment, requests the map asynchronously and sends every listed row's click to
 * onClick, which dispatches by view id. Once the map is ready, onMapReady gets an address from
 * getAddressName off the main thread, then places the marker, moves the camera and may replace the
 * address label. onResume checks Google Play services on each return to the screen.
 */
package com.weltarex.estet.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.weltarex.estet.R
import com.weltarex.estet.databinding.FragmentContactsBinding
import com.weltarex.estet.utils.RxUtil
import com.onesignal.OSDeviceState
import com.onesignal.OneSignal
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.Locale
import java.util.Objects

/**
 * Acts as its own map-ready callback and as the single click listener for the contact rows, so
 * both paths read views through the shared binding.
 */
class ContactFragment : BaseFragment<FragmentContactsBinding>(), OnMapReadyCallback, View.OnClickListener {

    /**
     * Kept so onDestroyView can forward to it; when no child fragment is found under R.id.map it
     * stays null, and the safe calls skip the map request, the touch listener and the teardown.
     */
    private var mapFragment: CustomSupportMapFragment? = null

    override fun getTitle(): String {
        return getString(R.string.contact_title)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContactsBinding {
        // Assigns the inherited binding field as well as returning it, because the click handlers
        // and the map callback read binding directly.
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapFragment = childFragmentManager.findFragmentById(R.id.map) as CustomSupportMapFragment?
        mapFragment?.getMapAsync(this)
        // While the map is touched, the enclosing scroller is told not to intercept the gesture,
        // so dragging the map is not taken over as a scroll of the page.
        mapFragment?.setOnTouchListener(object : CustomSupportMapFragment.OnTouchListener {
            override fun onTouch() {
                binding.scroller.requestDisallowInterceptTouchEvent(true)
            }
        })

        binding.site.setOnClickListener(this)
        binding.vk.setOnClickListener(this)
        binding.instagram.setOnClickListener(this)
        binding.googlePlus.setOnClickListener(this)

        binding.emailDetailsHolder.setOnClickListener(this)
        binding.phoneDetailsHolder.setOnClickListener(this)
        binding.phoneDetailsHolder3.setOnClickListener(this)
        binding.phoneDetailsHolder4.setOnClickListener(this)
        binding.phoneDetailsHolder5.setOnClickListener(this)

        // An empty listener still makes this row clickable, so taps on it are consumed with no
        // action.
        binding.timeHolder.setOnClickListener { }
    }

    override fun onResume() {
        super.onResume()

        val googleApi = GoogleApiAvailability.getInstance()
        val result: Int = googleApi.isGooglePlayServicesAvailable(requireActivity())
        // Only the three codes tested below post a notification; SUCCESS and any other failure
        // code pass silently. Since this runs on every resume, the notification call repeats each
        // time the screen returns while the problem remains.
        if (result != ConnectionResult.SUCCESS) {
            if (result == ConnectionResult.SERVICE_MISSING
                || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || result == ConnectionResult.SERVICE_DISABLED) {

                googleApi.showErrorNotification(requireActivity(), result)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapFragment?.onDestroyView()
    }

    override fun onMapReady(map: GoogleMap) {
        val coordinate = LatLng(LATITUDE, LONGITUDE)
        // The geocoder may block on a network lookup, so it runs off the main thread; the marker,
        // camera and label are set on the main thread once the address is known.
        RxUtil.networkConsumer(Observable.fromCallable { getAddressName(coordinate) }, Consumer { addressName ->
            map.addMarker(MarkerOptions()
                .position(coordinate)
                .title(addressName)
            )

            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Zoom 15, tilt 45 degrees and bearing 0 come from Int constants converted to the
            // Float the builder takes; moveCamera places the camera at once, with no animation.
            val cameraPosition = CameraPosition.builder()
                .target(coordinate)
                .zoom(ZOOM_LEVEL.toFloat())
                .bearing(BEARING.toFloat())
                .tilt(TILT_ANGLE.toFloat())
                .build()
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            if (addressName !="") binding.address.text = addressName // показываем адрес
        })
    }

    override fun onClick(view: View) {
        // Each branch compares against the id of a bound view, so a view whose id matches none of
        // them falls through with no action.
        val id = view.id
        if (id == binding.site.id) {
            // The URL is built and the browser started in a task posted to the current looper, so
            // it runs after this click handling returns; a missing handler is only logged.
            Handler().post {
                // The final URL depends on the url_format resource, which receives the PROTOCOL
                // constant and the site label's visible text as its two arguments.
                val url = String.format(Locale.US, getString(R.string.url_format), PROTOCOL, binding.site.text.toString())
                val uri = Uri.parse(url)

                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

        } else if (id == binding.vk.id) {
            openVkGroup(requireActivity(), VK_SALON_URL)
        } else if (id == binding.instagram.id) {
            val packageManager: PackageManager = requireActivity().packageManager
            // Gets an intent pinned to the Instagram app when that app is installed, otherwise a
            // plain view of the profile URL.
            val intent: Intent = newInstagramProfileIntent(packageManager,
                INSTAGRAM_SALON_URL
            )
            startActivity(intent)
        } else if (id == binding.googlePlus.id) {
            openYoutubeChannel()
        } else if (id == binding.emailDetailsHolder.id) {
            sendEmail(binding.contactEmail.text.toString())
        } else if (id == binding.phoneDetailsHolder.id) {
            makeCall(binding.phoneNumber.text.toString())
        } else if (id == binding.phoneDetailsHolder3.id) {
            // Rows 3 and 5 prefer WhatsApp and fall back to the dialer with the same number when
            // it is not installed; rows 1 and 4 always go to the dialer.
            if (isWhatsAppInstalled()) {
                openWhatsAppWithNumber(binding.phoneNumber3.text.toString())
            } else {
                makeCall(binding.phoneNumber3.text.toString())
            }
        } else if (id == binding.phoneDetailsHolder4.id) {
            makeCall(binding.phoneNumber4.text.toString())
        } else if (id == binding.phoneDetailsHolder5.id) {
            if (isWhatsAppInstalled()) {
                openWhatsAppWithNumber(binding.phoneNumber5.text.toString())
            } else {
                makeCall(binding.phoneNumber5.text.toString())
            }
        }
    }


    /**
     * Use the Geocoder to retrieve the address for the location
     */
    private fun getAddressName(location: LatLng): String {
        // Uses the device's default locale, so the returned address line follows that language
        // where the geocoder supports it.
        val geoCoder: Geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            // Called off the main thread from onMapReady, since it may block while it does a
            // network lookup; at most one result is requested.
            val addresses: MutableList<Address>? = geoCoder.getFromLocation(location.latitude, location.longitude, 1)
            // A null or empty result or an IOException leads to the empty string, which onMapReady
            // reads as "keep the address text from the layout".
            if (!addresses.isNullOrEmpty()) {
                // Only the first address line of the first result is used.
                return addresses[0].getAddressLine(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    fun openYoutubeChannel() {
        try {
            // Pinning the YouTube package makes startActivity throw ActivityNotFoundException when
            // the app is absent; the catch then opens the same URL without a package, so whichever
            // app handles the link can take it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(YOUTUBE_APP_PACKAGE_ID)
            intent.data = Uri.parse(YOUTUBE_SALON_URL)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(YOUTUBE_SALON_URL)
            startActivity(intent)
        }
    }


    private fun sendEmail(email: String) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme; passing the
        // address as the scheme-specific part lets Uri.fromParts encode it instead of parsing it.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }


    private fun makeCall(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNum, null))

        startActivity(callIntent);
    }


    private fun isWhatsAppInstalled() : Boolean {
        val packageManager: PackageManager = requireActivity().packageManager
        var whatsappInstalled: Boolean = false
        try {
            // Only existence is tested: NameNotFoundException means the package is absent, and the
            // returned PackageInfo is discarded.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            whatsappInstalled = true;
        } catch (e: PackageManager.NameNotFoundException) {
            whatsappInstalled = false;
        }

        return whatsappInstalled
    }


    private fun openWhatsAppWithNumber(phoneNum: String) {
        // The label text is appended to the query unencoded, so any spaces or symbols reach the
        // URL unchanged; the VIEW intent goes to whatever app handles this link.
        val url = "https://api.whatsapp.com/send?phone=" + phoneNum;
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            startActivity(this)
        }
    }


    /**
     * Fixed contact targets and map settings; the two helper functions take a PackageManager or
     * Activity as an argument, so they need no fragment instance.
     */
    companion object {

        private const val YOUTUBE_APP_PACKAGE_ID: String = "com.google.android.youtube"
        private const val YOUTUBE_SALON_URL: String = "https://www.youtube.com/channel/UCexampleChannelId00000000"

        private const val VK_APP_PACKAGE_ID: String = "com.vkontakte.android"
        private const val VK_SALON_URL: String = "https://vk.com/examplestudio"

        private const val INSTAGRAM_APP_PACKAGE_ID = "com.instagram.android"

        private const val FACEBOOK_APP_PACKAGE_ID = "com.facebook.katana"

        private const val INSTAGRAM_LINK_SCHEME = "http://instagram.com/_u/"
        private const val INSTAGRAM_SALON_URL = "https://www.instagram.com/examplestudio/"

        private const val PROTOCOL: String = "https://"
        private const val LATITUDE: Double = 55.880778
        private const val LONGITUDE: Double = 37.587832

        private const val ZOOM_LEVEL = 15
        private const val TILT_ANGLE = 45
        private const val BEARING = 0

        /**
         * When the Instagram package is found, one trailing slash is dropped and the text after
         * the last slash becomes the profile name: a URL ending in /name/ gives name, appended to
         * INSTAGRAM_LINK_SCHEME and pinned to the app. If the package is missing,
         * NameNotFoundException is swallowed and the intent views the original URL with no
         * package.
         */
        fun newInstagramProfileIntent(packageManager: PackageManager, url: String): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                if (packageManager.getPackageInfo(INSTAGRAM_APP_PACKAGE_ID, 0) != null) {
                    var normalizedUrl = url
                    if (url.endsWith("/")) {
                        normalizedUrl = url.substring(0, url.length - 1)
                    }
                    val profileName = normalizedUrl.substring(normalizedUrl.lastIndexOf("/") + 1)
                    intent.data = Uri.parse(INSTAGRAM_LINK_SCHEME + profileName)
                    intent.setPackage(INSTAGRAM_APP_PACKAGE_ID)
                    return intent
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            intent.data = Uri.parse(url)
            return intent
        }

        fun openVkGroup(activity: Activity, url: String) {
            val uri: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)

            // Lists every activity that can view the URL; with none at all the function returns
            // without starting anything.
            val resInfoList: List<ResolveInfo> = activity.packageManager
                .queryIntentActivities(intent, 0)

            if (resInfoList.isEmpty()) {
                return
            }

            // Pins the intent to the VK app at the first handler from that package; if none
            // matches, the intent stays unpinned and the system resolves it as usual.
            var i=0
            while (i<resInfoList.size) {
                val appInfo: ActivityInfo? = resInfoList.get(i).activityInfo
                if (appInfo != null && VK_APP_PACKAGE_ID == appInfo.packageName) {
                    intent.setPackage(appInfo.packageName)
                    break
                }

                i++
            }

            activity.startActivity(intent)
        }
    }

    /**
     * Shares the OneSignal user id for this device as plain text through a chooser. requireNonNull
     * throws NullPointerException when no device state is available, so the next line runs only
     * with a state, though its user id may still be null.
     */
    private fun debugShareUID() {
        val device: OSDeviceState? = OneSignal.getDeviceState()
        Objects.requireNonNull(device)
        val userUID: String? = device?.userId


        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, userUID)
            type = "text/plain"
        }

        startActivity(Intent.createChooser(intent, null))
    }
}
