/*
 * Shows notifications in a RecyclerView, one row per NotificationListItem, from a list that stays
 * null until setNotificationsList supplies one. Binding a row sets its text, title, icon, unread
 * marker and optional remote image, and picks which come and not-come buttons show from the item's
 * type and status. Taps on the title, text or image pass the whole item to
 * AdapterItemClickListener. The come and not-come buttons pass the item's record id and id to
 * OnComeOrNotClickListener. Every click handler reads the list when clicked, at the position
 * captured when the row was bound.
 */
package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weltarex.estet.R
import com.weltarex.estet.api.model.notifications.NotificationListItem
import com.weltarex.estet.fragments.notifications.OnComeOrNotClickListener
import com.weltarex.estet.utils.StringUtil

class NotificationsAdapter(
    private val adapterItemClickListener: AdapterItemClickListener,
    private val onYesNoClickListener: OnComeOrNotClickListener,
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    /**
     * Null until setNotificationsList runs, so getItemCount reports 0 and no row is bound before
     * then.
     */
    private var notificationsList: List<NotificationListItem>? = null

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.notification_list_item, parent, false
        )
        return ViewHolder(view)
    }

    /**
     * Giving each position its own view type means a holder is only reused for the same position,
     * so visibility changes made for one row are not carried into another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * With stable ids left off, the inherited result is RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        setClickListeners(holder, position)
        with(holder) {
            // The plain description is set first and is overwritten below for news items and for
            // HTML descriptions.
            notificationText.text = notificationsList?.get(position)?.description
            if (notificationsList?.get(position)?.type == "news") {
                StringUtil.setHtmlText(
                    notificationText,
                    notificationsList?.get(position)?.news?.description
                )
                // Only the first line of the rendered HTML is kept, splitting on LF or CRLF:
                // "Sale\r\nDetails" shows as "Sale".
                notificationText.text = notificationText.text.split("\\r?\\n".toRegex())[0]
            } else {
                // Non-news items must carry a description, since a null one throws here; the tag
                // match ignores case, so "<P>" also counts as HTML.
                if (notificationsList?.get(position)?.description!!.startsWith("<p>", true)) {
                    StringUtil.setHtmlText(
                        notificationText,
                        notificationsList?.get(position)?.description
                    )
                    notificationText.text = notificationText.text.split("\\r?\\n".toRegex())[0]
                }
            }

            notificationTitle.text = notificationsList?.get(position)?.title

            // Unlisted types leave the icon as it was; only "reminder" makes the unchecked come
            // and not-come buttons visible.
            when (notificationsList?.get(position)?.type) {

                "reminder" -> {
                    reminderType(holder = holder)
                }

                "debt" -> {
                    notificationImg.setImageResource(R.drawable.notification)
                }

                "subscription" -> {
                    notificationImg.setImageResource(R.drawable.bell)
                }

                "birthday" -> {
                    notificationImg.setImageResource(R.drawable.bell)
                }
            }

            // Other status strings change no buttons and wire no come or not-come listeners.
            when (notificationsList?.get(position)?.status) {
                null -> {

                    uncheckedComeButton.setOnClickListener {
                        // A tap does nothing for items without a record id.
                        if (notificationsList?.get(position)?.recordId != null)
                            onYesNoClickListener.onCome(
                                notificationsList?.get(position)?.recordId!!,
                                notificationsList!![position].id
                            )
                    }
                    uncheckedNotComeButton.setOnClickListener {
                        if (notificationsList?.get(position)?.recordId != null)
                            onYesNoClickListener.onNotCome(
                                notificationsList?.get(position)?.recordId!!,
                                notificationsList!![position].id
                            )
                    }
                }

                "confirmed" -> {
                    confirmed(holder, position)
                }

                "canceled" -> {

                    canceled(holder)
                }
            }

            // unread must be non-null for every item, or this line throws.
            if (notificationsList?.get(position)?.unread!!) {
                unread.visibility = View.VISIBLE
                // setTextAppearance(int) exists only from API 23, so older devices keep the title
                // style from the layout.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    notificationTitle.setTextAppearance(R.style.AppTheme_NotificationTitle)
                }

            } else {
                unread.visibility = View.GONE
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    notificationTitle.setTextAppearance(R.style.AppTheme_BaseItem)
                }
            }


            // Once loaded, the remote image replaces the icon chosen from the type, cropped to a
            // circle.
            if (notificationsList!![position].image != null) {
                Glide
                    .with(holder.notificationImg.context)
                    .load("https://salon.example/storage/" + notificationsList!![position].image)
                    .apply(RequestOptions.circleCropTransform()).into(holder.notificationImg)
            }

        }

    }

    /**
     * Each listener looks the item up by the bound position when clicked, so it reflects whatever
     * list is current at that moment.
     */
    private fun setClickListeners(holder: ViewHolder, position: Int) {
        holder.notificationTitle.setOnClickListener {
            adapterItemClickListener.onItemClickListener(notificationsList!![position])
        }
        holder.notificationText.setOnClickListener {
            adapterItemClickListener.onItemClickListener(notificationsList!![position])
        }
        holder.notificationImg.setOnClickListener {
            adapterItemClickListener.onItemClickListener(notificationsList!![position])
        }

    }

    /**
     * Swaps in the checked pair of buttons and hides the come check mark; no listeners are
     * attached here.
     */
    private fun canceled(holder: ViewHolder) {
        with(holder) {
            uncheckedComeButton.visibility = View.GONE
            uncheckedNotComeButton.visibility = View.GONE
            checkedComeButton.visibility = View.VISIBLE
            checkedNotComeButton.visibility = View.VISIBLE
            comeCheck.visibility = View.GONE
        }

    }

    /**
     * The not-come button keeps the visibility it already had and can still report onNotCome when
     * the item has a record id.
     */
    private fun confirmed(holder: ViewHolder, position: Int) {
        with(holder) {
            uncheckedComeButton.visibility = View.GONE
            checkedComeButton.visibility = View.VISIBLE
            uncheckedNotComeButton.setOnClickListener {
                if (notificationsList?.get(position)?.recordId != null)
                    onYesNoClickListener.onNotCome(
                        notificationsList?.get(position)?.recordId!!,
                        notificationsList!![position].id
                    )
            }
        }

    }

    private fun reminderType(holder: ViewHolder) {
        with(holder) {
            notificationImg.setImageResource(R.drawable.notification)
            uncheckedNotComeButton.visibility = View.VISIBLE
            uncheckedComeButton.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return notificationsList?.size ?: 0
    }

    /**
     * Keeps the given list reference and redraws every row, with no item-level change events.
     */
    fun setNotificationsList(notifications: List<NotificationListItem>) {
        notificationsList = notifications
        notifyDataSetChanged()
    }

    /**
     * Looks up all row views once, when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notificationImg: ImageView = itemView.findViewById(R.id.notification_img)
        val notificationTitle: TextView = itemView.findViewById(R.id.notification_title)
        val notificationItem: ViewGroup = itemView.findViewById(R.id.notification_item)
        val uncheckedNotComeButton: ViewGroup =
            itemView.findViewById(R.id.unchecked_not_come_button)
        val checkedComeButton: ViewGroup = itemView.findViewById(R.id.checked_come_button)
        val checkedNotComeButton: ViewGroup = itemView.findViewById(R.id.checked_not_come_button)
        val uncheckedComeButton: ViewGroup = itemView.findViewById(R.id.unchecked_come_button)
        val unread: ImageView = itemView.findViewById(R.id.unread)
        val comeCheck: ImageView = itemView.findViewById(R.id.come_check)
        val notificationText: TextView = itemView.findViewById(R.id.notification_text)
    }

    /**
     * Receives the tapped notification from the title, text or image of a row.
     */
    interface AdapterItemClickListener {
        fun onItemClickListener(notificationListItem: NotificationListItem)
    }


}
