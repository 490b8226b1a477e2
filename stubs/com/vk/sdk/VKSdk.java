// Stand-in for the legacy VK SDK's VKSdk (sign-in): VKServiceActivity's result comes back here as a VKAccessToken or a VKError.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.vk.sdk.api.VKError;

public class VKSdk {
    public static void initialize(Context appContext) {}

    public static boolean isCustomInitialize() { return false; }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != VKServiceActivity.VKServiceType.Authorization.outerCode) return false;
        String userId = data == null ? null : data.getStringExtra(VKServiceActivity.USER_ID);
        if (resultCode == Activity.RESULT_OK && userId != null) callback.onResult(new VKAccessToken(userId));
        else callback.onError(new VKError());
        return true;
    }
}
