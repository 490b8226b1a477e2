// Stand-in for the legacy VK SDK's VKError: a sign-in that was cancelled or failed.
package com.vk.sdk.api;

public class VKError {
}
