// Stand-in for OneSignal 4.x OSNotificationOpenedResult: the opened notification's additional data and the tapped action (null for the body).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenedResult {
    public static class Notification {
        private final JSONObject additionalData;

        Notification(JSONObject additionalData) { this.additionalData = additionalData; }

        public JSONObject getAdditionalData() { return additionalData; }
    }

    public static class Action {
        private final String actionId;

        Action(String actionId) { this.actionId = actionId; }

        public String getActionId() { return actionId; }
    }

    private final Notification notification;
    private final Action action;

    OSNotificationOpenedResult(JSONObject additionalData, String actionId) {
        notification = new Notification(additionalData);
        // A tap on the body gives a null action here, while OneSignal 4.x always gives an action,
        // of type Opened, with a null action id.
        action = actionId == null ? null : new Action(actionId);
    }

    public Notification getNotification() { return notification; }

    public Action getAction() { return action; }
}
