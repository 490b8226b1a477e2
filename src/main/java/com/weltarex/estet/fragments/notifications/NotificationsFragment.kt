/*
 * Shows the signed-in user's notifications and lets the user mark them read and answer visit
 * reminders. When the user is authorized, onViewCreated creates the adapter and then loads the
 * list from WebService. Each load filters the items and feeds them both to the adapter and to the
 * read-all button. Item clicks, read-all and the come/not-come answers each send a request whose
 * success path reloads the list through initNotificationsList, so the adapter must exist before
 * any of them runs.
 */
package com.weltarex.estet.fragments.notifications

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.activities.MainActivity
import com.weltarex.estet.adapters.NotificationsAdapter
import com.weltarex.estet.api.model.notifications.NotificationListItem
import com.weltarex.estet.api.model.notifications.NotificationReadResponse
import com.weltarex.estet.databinding.FragmentNotificationsBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>(),
    NotificationsAdapter.AdapterItemClickListener, OnComeOrNotClickListener {

    /**
     * Created only in the authorized branch of onViewCreated; the load consumer uses it, so it
     * must be set before initNotificationsList runs.
     */
    lateinit var adapter: NotificationsAdapter

    /**
     * Holds the filtered items from the latest load; it is cleared and refilled on each load, and
     * this same instance is handed to the adapter.
     */
    private val notificationsList = mutableListOf<NotificationListItem>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationsBinding {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTitle(): String = getString(R.string.notifications_nav)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unauthorized users see only the sign-in message; no adapter is created and nothing is
        // loaded.
        if (EsthetStorage.isAuthorized()) {
            hideEnterCabinetMsg()
            // The adapter is created before the load starts because the load's consumer calls
            // adapter.setNotificationsList.
            initAdapter()

            // With no remote id the list and button stay visible, but nothing is requested.
            EsthetStorage.getUserInfo().remoteId?.let {
                initNotificationsList(it)
            }
        } else {
            showEnterCabinetMsg()
        }
    }

    private fun showEnterCabinetMsg() {
        binding.readAll.visibility  =View.GONE
        binding.notificationsList.visibility = View.GONE
        binding.enterCabinetToReceiveNotifications.visibility = View.VISIBLE
    }

    private fun hideEnterCabinetMsg() {
        binding.readAll.visibility  =View.VISIBLE
        binding.notificationsList.visibility = View.VISIBLE
        binding.enterCabinetToReceiveNotifications.visibility = View.GONE
    }

    private fun initAdapter() {
        adapter = NotificationsAdapter(this, this)
        binding.notificationsList.adapter = adapter
    }

    private fun initNotificationsList(userId: String) {

        setLoading(true)
        Log.d("Test", " initNotificationsList ")

        addDisposable(RxUtil.estheteNetworkConsumer(WebService.newService
            .getNotificationList(userId),
            consumer = { data ->
                data?.let {
                    setLoading(false)
                    // filter
                    notificationsList.clear()
                    for (item in data) {
                        if (item != null) {
                            // Only reminder and debt notifications are kept; null entries and any
                            // other type are dropped.
                            if ((item.type == NOTIFICATION_TYPE_REMINDER) or (item.type == NOTIFICATION_TYPE_RECORD_DEBT)) {
                                // Copies the nested data fields (image, status, recordId) into the
                                // flat list item; news is not a constructor argument, so it is set
                                // afterwards.
                                notificationsList.add(NotificationListItem(item.id,
                                    item.clientId,
                                    item.type,
                                    item.title,
                                    item.description,
                                    item.expireAt,
                                    item.unread,
                                    item.createdAt,
                                    item.data?.image,
                                    item.data?.status,
                                    item.data?.recordId).apply {

                                    this.news = item.data?.news
                                })

                            }
                        }
                    }

                    // read All
                    val unreadList = mutableListOf<NotificationListItem>()
                    for (item in notificationsList) {
                        if (item.unread) {
                            unreadList.add(item)
                        }
                    }
                    // The button is made visible only when unread items exist, and each load
                    // attaches a new listener that captures that load's unread items. For example,
                    // items 3 (unread), 5 (read) and 7 (unread) send ids [3, 7].
                    if (unreadList.isNotEmpty()) {
                        binding.readAll.visibility = View.VISIBLE
                        binding.readAll.setOnClickListener {

                            val unreadIds = mutableListOf<Int>()

                            for (item in unreadList) {
                                unreadIds.add(item.id)
                            }

                            EsthetStorage.getUserInfo().remoteId?.let {
                                setAllNotificationRead(it, unreadIds)
                            }
                        }
                    }
                    // Runs only when the response data is not null.
                    adapter.setNotificationsList(notificationsList)
                }
            },
            apiErrorConsumer = { message ->
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                setLoading(false)
            },
            errorConsumer = {
                Log.d("Test", " THROW " + it?.message)
                it?.printStackTrace()
                setLoading(false)
            }))
    }

    /**
     * Marks one notification read by sending a one-element id list. On success it reloads the list
     * and asks MainActivity to refresh its count, so the host activity must be a MainActivity.
     */
    private fun setNotificationRead(userId: String, id: Int) {

        val ids = listOf(id)
        val body = NotificationReadResponse(ids)

        RxUtil.networkConsumer(WebService.newService
            .setNotificationsRead(userId, body),
            consumer = {

                Log.d("Test", " setNotificationRead $id")
                EsthetStorage.getUserInfo().remoteId?.let {  initNotificationsList(it) }
                (activity as MainActivity).updateNotificationsCount()
            },
            errorConsumer = {
                Log.d("Test", " THROW READ " + it?.message)
                it?.printStackTrace()
            })
    }

    /**
     * On success the list is reloaded and the activity's count is set to 0 directly rather than
     * recounted.
     */
    private fun setAllNotificationRead(userId: String, ids: List<Int>) {
        val body = NotificationReadResponse(ids)
        addDisposable(RxUtil.estheteNetworkDefaultConsumer(WebService.newService
            .setNotificationsRead(userId, body),
            consumer = {

                EsthetStorage.getUserInfo().remoteId?.let { initNotificationsList(it) }
                (activity as MainActivity).notificationsCount = 0
            },
            errorConsumer = {
                Log.d("Test", " THROW READ All " + it?.message)
                it?.printStackTrace()
                setLoading(false)
            }))
    }

    /**
     * Starts the read request and opens the detail screen without waiting for that request to
     * finish; the item travels to NotificationDetailFragment as a Parcelable under the key
     * notification.
     */
    override fun onItemClickListener(notificationListItem: NotificationListItem) {

        val bundle = Bundle()
        bundle.putParcelable("notification", notificationListItem)

        EsthetStorage.getUserInfo().remoteId?.let {
            setNotificationRead(it, notificationListItem.id)
        }

        BaseFragment.newInstance(NotificationDetailFragment::class.java, bundle)?.let {
            FragmentUtil.replaceFragment(requireActivity().supportFragmentManager,
                it,
                true)
        }
    }

    /**
     * Confirms the visit with the server, passing the user's remote id even when it is null. On
     * success the linked notification, if one is given, is marked read, which in turn reloads the
     * list.
     */
    override fun onCome(visitId: String, notificationId: Int?) {
        setLoading(true)
        addDisposable(RxUtil.estheteNetworkDefaultConsumer(WebService.newService.confirmVisit(visitId, EsthetStorage.getUserInfo().remoteId),
            {
                Log.d("Test", " TonComeClickListener1 ")
                notificationId?.let {
                    EsthetStorage.getUserInfo().remoteId?.let { remoteId -> setNotificationRead(remoteId, it) }
                }

                setLoading(false)
            },
            {
                Log.d("Test", " THROW Record Confirm " + it?.message)
                it?.printStackTrace()
                setLoading(false)
            })
        )

    }

    /**
     * Follows the same flow as onCome, but deletes the visit instead of confirming it.
     */
    override fun onNotCome(visitId: String, notificationId: Int?) {
        setLoading(true)
        addDisposable(RxUtil.estheteNetworkDefaultConsumer(WebService.newService.deleteVisit(visitId, EsthetStorage.getUserInfo().remoteId),
            {
                notificationId?.let {
                    EsthetStorage.getUserInfo().remoteId?.let { remoteId -> setNotificationRead(remoteId, it) }
                }
                setLoading(false)
            },
            {
                Log.d("Test", " THROW Record Delete " + it?.message)
                it?.printStackTrace()
                setLoading(false)
            })
        )
    }

    companion object {
        /**
         * These are the type values kept by the filter in initNotificationsList, compared as exact
         * strings.
         */
        const val NOTIFICATION_TYPE_REMINDER = "reminder"
        const val NOTIFICATION_TYPE_RECORD_DEBT = "debt"
    }
}
