/*
 * Wraps a single Int field, ids, as a plain data holder.
 */
package com.weltarex.estet.api.model.notifications

data class NotificationReadList(
    /** IDs уведомлений. */
    val ids: Int
)
