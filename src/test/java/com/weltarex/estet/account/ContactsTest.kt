/*
 * Drives the app to the contacts screen under Robolectric and checks two things. First, the map
 * fragment places exactly one marker at the salon's coordinates. Second, clicking each contact row
 * starts an intent with the expected data, action or target package. Markers are read by
 * reflection from a private markers field of GoogleMap, so the map must first arrive through
 * getMapAsync and the looper must be settled. A second test swaps in a Geocoder shadow that
 * returns no match and records which thread the lookup ran on.
 */
package com.weltarex.estet.account

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.fragments.ContactFragment
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContactsTest {
    @After
    fun closeApps() = App.closeAll()

    @Test
    fun mapShowsTheSalonMarkerAndEachContactStartsItsIntent() {
        val app = App().tab("burger_menu_nav").click("contacts")
        var map: GoogleMap? = null
        (app.fragment<ContactFragment>()!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        settle()
        @Suppress("UNCHECKED_CAST")
        val markers = GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<MarkerOptions>
        assertEquals(listOf(55.880778, 37.587832), markers.single().position.let { listOf(it.latitude, it.longitude) })

        // Clicks the view with the given id and returns the intent the activity started.
        // nextStartedActivity consumes that intent, so each call sees only the one from its own
        // click.
        fun started(id: String): Intent = app.click(id).let { shadowOf(app.activity).nextStartedActivity }
        val packages = shadowOf(app.activity.packageManager)
        val vk = "https://vk.com/examplestudio"
        // Registers a resolver for the exact VK page URL, so the vk row is expected to carry that
        // package as well as the URL.
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(vk)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.vkontakte.android"; name = "Vk" } })
        // The WhatsApp package is marked installed before the phone_details_holder_3 click, whose
        // URL is checked only by its prefix.
        packages.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })

        assertEquals("https://web.example", started("site").dataString)
        assertEquals(listOf(vk, "com.vkontakte.android"), started("vk").let { listOf(it.dataString, it.`package`) })
        assertEquals("https://www.instagram.com/examplestudio/", started("instagram").dataString)
        assertEquals("com.google.android.youtube", started("google_plus").`package`)
        // The e-mail row's started intent wraps the real one, so the SENDTO intent is taken out of
        // EXTRA_INTENT before its action and address are checked.
        val mail = started("email_details_holder").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "info@web.example"), listOf(mail.action, mail.data!!.schemeSpecificPart))
        assertEquals(listOf(Intent.ACTION_DIAL, "8 (555) 010-00-01"), started("phone_details_holder").let { listOf(it.action, it.data!!.schemeSpecificPart) })
        assertTrue(started("phone_details_holder_3").dataString!!.startsWith("https://api.whatsapp.com/send?phone="))
    }

    /** A geocoder without a match (null, as the platform's without a backend): the marker still shows, looked up off the main thread. */
    @Test
    @Config(shadows = [NoMatchGeocoder::class])
    fun markerShowsWithoutGeocoderMatchAndTheLookupLeavesTheMainThread() {
        val app = App().tab("burger_menu_nav").click("contacts")
        var map: GoogleMap? = null
        (app.fragment<ContactFragment>()!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        settle()
        // The shadow answers with null, yet exactly one marker must still be on the map.
        assertEquals(1, (GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<*>).size)
        // Comparing with false also fails when the field is still null, so this checks both that
        // the lookup ran and that it ran off the main looper.
        assertEquals(false, NoMatchGeocoder.onMainThread)
    }
}

/**
 * Robolectric shadow for Geocoder that answers every reverse lookup with null and records whether
 * the call came on the main looper's thread.
 */
@Implements(Geocoder::class)
class NoMatchGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address>? {
        onMainThread = Looper.myLooper() == Looper.getMainLooper()
        return null
    }

    companion object {
        /**
         * Kept in the companion object so the test can read it after the fragment's lookup has
         * run. It is null until getFromLocation is called.
         */
        var onMainThread: Boolean? = null
    }
}
