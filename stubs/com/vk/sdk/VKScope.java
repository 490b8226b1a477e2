// Stand-in for the legacy VK SDK's VKScope.
package com.vk.sdk;

public class VKScope {
    public static final String OFFLINE = "offline";
}
