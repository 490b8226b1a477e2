/*
 * Sets up the application process and handles taps on push notifications. At creation it
 * initializes the VK SDK and the app's storage, keeps the stored request header in a companion
 * field for the rest of the process, logs the signing certificate fingerprints and configures
 * OneSignal. When a user opens a push, the inner handler reads the notification's extra JSON by
 * its "type" into a PushNotificationModel and starts MainActivity with that model under the
 * "push_key" extra.
 */
package com.weltarex.estet

import android.content.Intent
import androidx.multidex.MultiDexApplication
import com.google.gson.Gson
import com.weltarex.estet.activities.MainActivity
import com.weltarex.estet.api.model.RequestHeader
import com.weltarex.estet.api.model.news.OneNews
import com.weltarex.estet.model.PushNotificationModel
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.LogUtil
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.vk.sdk.VKSdk
import com.vk.sdk.util.VKUtil
import org.json.JSONException

class EstetApp : MultiDexApplication() {
    init {
        LogUtil.info(this, "application object has been created")
    }

    override fun onCreate() {
        super.onCreate()
        VKSdk.initialize(applicationContext)
        EsthetStorage.init(this)
        // Read only after EsthetStorage.init above, so the storage is ready when the header is
        // loaded.
        requestHeader = EsthetStorage.getHeaderInfo()
        val fingerprint = VKUtil.getCertificateFingerprint(this, packageName)
        // Logs one line per fingerprint of the app's signing certificate.
        for (f in fingerprint!!) LogUtil.info(this, "fingerprint: $f")
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        // The first level controls logcat output and the second controls on-screen alerts, which
        // are turned off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // Set up the notification handler
        OneSignal.setNotificationOpenedHandler(EsthetNotificationOpenedHandler())
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
    }

    private inner class EsthetNotificationOpenedHandler: OneSignal.OSNotificationOpenedHandler{
        override fun notificationOpened(result: OSNotificationOpenedResult) {
            val data = result.notification.additionalData
            // The handler runs outside any activity, and Android requires this flag to start an
            // activity from a non-activity context.
            val intent = Intent(this@EstetApp, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With no extra data, MainActivity opens without a "push_key" extra.
            data?.let {
                val pushModel = PushNotificationModel()
                try {
                    // A missing key throws JSONException and control jumps to the catch; the model
                    // is still attached with only the fields set before the failure.
                    pushModel.type = data.getString("type")
                    LogUtil.info("Push data: ${data.getString("type")}")
                    // Any other type leaves oneNews unset, but the model carrying that type is
                    // still passed on.
                    when(pushModel.type) {
                        "news" -> {
                            // The nested "news" object is turned back into JSON text so Gson can
                            // map it onto OneNews.
                            val oneNews = Gson().fromJson(data.getJSONObject("news").toString(), OneNews::class.java)
                            LogUtil.info(this, oneNews.toString())
                            pushModel.oneNews = oneNews
                        }
                        "manual" -> {
                            val title = data.getString("title")
                            val description = data.getString("description")
                            val image = data.getString("image")
                            pushModel.oneNews = OneNews(title, description, image)
                        }
                        "dialogs" -> {
                            // The thread id arrives as a string and is converted, so "42" becomes
                            // 42.
                            val oneNews = OneNews(data.getString("thread_id").toInt())
                            oneNews.type = data.getString("type")
                            pushModel.oneNews = oneNews
                            LogUtil.info("Show dialogs: ${data.getString("thread_id")}")
                        }
                        "reminder" -> {
                            val oneNews = OneNews(0)
                            oneNews.type = data.getString("type")
                            pushModel.oneNews = oneNews
                            // An action is present only when the user tapped one of the
                            // notification's buttons; otherwise visitActionId keeps its default.
                            result.action?.let {
                                pushModel.visitActionId = it.actionId
                            }
                            pushModel.visitId = data.getString("record_id")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                intent.putExtra("push_key", pushModel)
            }
            startActivity(intent)
        }
    }
    companion object {
        /**
         * Null until onCreate loads it from storage.
         */
        var requestHeader: RequestHeader? = null
    }
}
