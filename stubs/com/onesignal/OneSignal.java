// Stand-in for OneSignal 4.x (push): keeps a player id for this install; a test hands an opened notification to the app's handler with openNotification.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import org.json.JSONObject;
import java.util.UUID;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler { void notificationOpened(OSNotificationOpenedResult result); }

    private static String appId, playerId;
    private static OSNotificationOpenedHandler openedHandler;

    public static void initWithContext(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("onesignal_stand_in", Context.MODE_PRIVATE);
        playerId = prefs.getString("player_id", null);
        if (playerId == null) prefs.edit().putString("player_id", playerId = UUID.randomUUID().toString()).apply();
    }

    public static void setAppId(String id) { appId = id; }

    /**
     * Ignored here, while OneSignal sets its logcat and in-app alert log levels from these two
     * arguments.
     */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {}

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) { openedHandler = handler; }

    /**
     * Ignored here, while OneSignal uses this flag to decide whether turning notifications off
     * unsubscribes the device.
     */
    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {}

    public static OSDeviceState getDeviceState() { return appId == null || playerId == null ? null : new OSDeviceState(playerId); }

    public static void openNotification(JSONObject additionalData, String actionId) {
        if (openedHandler != null) openedHandler.notificationOpened(new OSNotificationOpenedResult(additionalData, actionId));
    }
}
