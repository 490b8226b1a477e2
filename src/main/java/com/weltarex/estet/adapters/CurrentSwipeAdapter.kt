/*
 * Shows the user's current appointments as swipeable rows. Each bind gives the row its own nested
 * ServicesListAdapter for that appointment's services and shows its cashback bonus. A tap on
 * either the delete button or the background view reports the appointment, its id and its position
 * to the CancelAppointmentListener. The owner appends rows with setAppointments and removes one
 * with deleteReservation.
 */
package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.weltarex.estet.R
import com.weltarex.estet.api.model.profile.ReservationData
import java.util.Locale

class CurrentSwipeAdapter(
    private val cancelAppointmentListener: CancelAppointmentListener
):
        RecyclerSwipeAdapter<CurrentSwipeAdapter.ViewHolder>() {
    private val appointments: MutableList<ReservationData> = mutableListOf()
    /**
     * Replaced on every bind, so it holds only the adapter of the row bound most recently.
     */
    private var serviceAdapter: ServicesListAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_current_appointment_record, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val thisAppointment = appointments[position]
        // A new adapter per bind keeps each row's nested list limited to its own services, even
        // when the holder is recycled.
        serviceAdapter = ServicesListAdapter()
        serviceAdapter?.commonDate = thisAppointment.date
        holder.appointmentServiceList.adapter = serviceAdapter
        serviceAdapter?.submitList(thisAppointment.recordServices)
        // Locale.US keeps %d in Western digits whatever the device locale; a bonus of 150 shows as
        // 150.
        holder.dateBonus.text = String.format(
            Locale.US,
            "Будет начислен кэшбэк: %d",
            thisAppointment.bonus
        )
        // Set on every bind, so a recycled holder always shows this view.
        holder.cancelView.visibility = View.VISIBLE
        // A row being removed has no position any more, so a tap on it does nothing.
        holder.deleteAppointment.setOnClickListener {
            // The data passed is the appointment captured at bind time, but the id is read at the
            // holder's current position.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) cancelAppointmentListener.onCancelClick(
                thisAppointment, appointments[holder.adapterPosition].id,
                holder.adapterPosition)
        }
        holder.cancelView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) cancelAppointmentListener.onCancelClick(
                thisAppointment, appointments[holder.adapterPosition].id,
                holder.adapterPosition)
        }
    }

    override fun getItemCount() = appointments.size

    /**
     * RecyclerSwipeAdapter uses this id to find the swipe layout in each row, and it is the same
     * for every position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    /**
     * Rows after the removed one move up by one, and their adapterPosition values change to match.
     */
    fun deleteReservation(position: Int) {
        appointments.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setAppointments(data: List<ReservationData>?) {
        // Appends rather than replaces, so passing the same list twice shows each appointment
        // twice; a null list throws.
        appointments += data!!
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val dateBonus: TextView = view!!.findViewById(R.id.dateBonus)
        val cancelView: RelativeLayout = view!!.findViewById(R.id.view_background)
        val deleteAppointment: ImageView = view!!.findViewById(R.id.delete_appointment_button)
        val appointmentServiceList: RecyclerView = view!!.findViewById(R.id.appointment_service_list)
    }

    interface CancelAppointmentListener {
        fun onCancelClick(data: ReservationData?, id: Int, position: Int)
    }
}
