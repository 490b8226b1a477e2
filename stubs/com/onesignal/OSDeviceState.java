// Stand-in for OneSignal 4.x OSDeviceState: this install's player id.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
