package com.weltarex.estet.interfaces

/**
 * Callbacks the main screen exposes to its content.
 */
interface MainScreenInteractions {

    fun setToolbarTitle(title: String)
    fun setViewsNotClickable(state: Boolean)
    fun showFirstPage()
    fun updateNotificationsCount()
    fun updateMyReceiptsCount()
    fun updateMyAppointmentsCount()
    fun setBackgroundColor(color: Int)
}
