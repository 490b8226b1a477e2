/*
 * Callbacks answering a visit reminder: confirm or cancel, optionally naming its notification.
 */
package com.weltarex.estet.fragments.notifications

interface OnComeOrNotClickListener {
    fun onCome(visitId: String, notificationId: Int?)
    fun onNotCome(visitId: String, notificationId: Int?)
}
