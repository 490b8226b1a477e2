/*
 * Shows the services of one reservation as ServiceListItem rows. Each row gets its own
 * ReservationServices entry plus one date shared by the whole list. ListAdapter with DIFF_CALLBACK
 * updates rows matched by service id.
 */
package com.weltarex.estet.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.api.model.profile.ReservationServices
import com.weltarex.estet.fragments.my_appointments.ServiceListItem

class ServicesListAdapter : ListAdapter<ReservationServices, ServicesListAdapter.ServicesListViewHolder>(DIFF_CALLBACK) {
    /**
     * Read only at bind time, so a new value reaches rows only as they are bound again.
     */
    var commonDate: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesListViewHolder {
        return ServicesListViewHolder(ServiceListItem(parent.context))
    }

    override fun onBindViewHolder(holder: ServicesListViewHolder, position: Int) {
        (holder.itemView as? ServiceListItem)?.apply {
            setItem(getItem(position))
            setDate(commonDate)
        }
    }

    class ServicesListViewHolder(itemView: ServiceListItem) : RecyclerView.ViewHolder(itemView)

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ReservationServices> = object : DiffUtil.ItemCallback<ReservationServices>() {
            // Matching by id alone means a service whose fields change keeps its row, and
            // areContentsTheSame then triggers the rebind.
            override fun areItemsTheSame(oldItem: ReservationServices, newItem: ReservationServices): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ReservationServices, newItem: ReservationServices): Boolean {
                return oldItem == newItem
            }
        }
    }
}
