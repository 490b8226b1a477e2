/*
 * Gson model of notification extras: image, status, record_id and a nested news item, each of
 * which may be null.
 */
package com.weltarex.estet.api.model.notifications

import com.google.gson.annotations.SerializedName
import com.weltarex.estet.api.model.news.OneNews

data class NotificationListData(
    @SerializedName("image")
    val image: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("record_id")
    val recordId: String?,
    @SerializedName("news")
    val news: OneNews?,
)
