// Stand-in for the legacy VK SDK's VKAccessToken: the signed-in user's id.
package com.vk.sdk;

public class VKAccessToken {
    public final String userId;

    public VKAccessToken(String userId) { this.userId = userId; }
}
