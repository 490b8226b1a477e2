/*
 * Holds only an optional image reference for a notification.
 */
package com.weltarex.estet.api.model.notifications

data class NotificationListDataItem(
    val image: String?,
)
