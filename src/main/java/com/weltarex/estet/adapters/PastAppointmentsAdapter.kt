/*
 * Lists past reservations as rows, each holding a nested list of its services and either the
 * latest review's rating or a feedback button. The owner fills it with setAppointments and
 * registers a FeedbackClickListener, which a button click hands the reservation id of that row.
 * Each bind builds a fresh ServicesListAdapter, given the reservation's commonDate, and submits
 * the services to it.
 */
package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.R
import com.weltarex.estet.api.model.profile.ReservationData
import java.util.Locale

class PastAppointmentsAdapter() :
    RecyclerView.Adapter<PastAppointmentsAdapter.AppointmentsViewHolder>() {

    private var feedbackClickListener: FeedbackClickListener? = null

    private val appointments: MutableList<ReservationData> = mutableListOf()
    /**
     * Holds only the nested adapter of the most recently bound row; each bind replaces it.
     */
    private var serviceAdapter: ServicesListAdapter? = null

    inner class AppointmentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val feedbackButton: TextView = itemView.findViewById<TextView?>(R.id.feedback_button)
        val review: TextView = itemView.findViewById<TextView?>(R.id.review)
        val appointmentServiceList: RecyclerView =
            itemView.findViewById<RecyclerView?>(R.id.appointment_service_list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentsViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val itemView =
            layoutInflater.inflate(R.layout.item_past_appointment_record, parent, false)

        return AppointmentsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AppointmentsViewHolder, position: Int) {

        // Destructures by position: the third component is commonDate, the fifth the reviews, the
        // sixth the services.
        val (_, _, commonDate, _, reviews, services) = appointments[position]

        serviceAdapter = ServicesListAdapter().apply {
            this.commonDate = commonDate
        }

        holder.appointmentServiceList.adapter = serviceAdapter
        serviceAdapter!!.submitList(services)
        if (reviews.isNotEmpty()) {
            holder.feedbackButton.visibility = View.GONE
            holder.review.visibility = View.VISIBLE
            // Only the last review counts; its rating prints with one decimal and a US decimal
            // point, so 4 shows as 4.0 and 4.5 as 4.5.
            holder.review.text = java.lang.String.format(
                Locale.US,
                "Ваша оценка: %1.1f",
                reviews[reviews.size - 1].rating
            )
        } else {
            holder.review.visibility = View.GONE
            holder.feedbackButton.visibility = View.VISIBLE
            // The listener must be set before a click, and the id is read from the row's position
            // at click time.
            holder.feedbackButton.setOnClickListener {
                feedbackClickListener!!.onFeedbackClick(
                    appointments[holder.adapterPosition].id
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return appointments.size
    }

    interface FeedbackClickListener {
        fun onFeedbackClick(id: Int)
    }

    fun setFeedbackClickListener(feedbackClickListener: FeedbackClickListener?) {
        this.feedbackClickListener = feedbackClickListener
    }

    fun setAppointments(data: List<ReservationData>?) {
        // Appends to the rows already held rather than replacing them; data must be non-null.
        appointments.addAll(data!!)
        notifyDataSetChanged()
    }
}
