/*
 * Maps the JSON "ids" array of integers to a list of notification IDs.
 */
package com.weltarex.estet.api.model.notifications

import com.google.gson.annotations.SerializedName

data class NotificationReadResponse(
    /** ID уведомлений. */
    @SerializedName("ids") val ids: List<Int>,
)
