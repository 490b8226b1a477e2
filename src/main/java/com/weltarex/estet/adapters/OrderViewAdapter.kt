/*
 * Lists ServiceResponse entries in rows built from the order item layout, on top of
 * BaseRecyclerAdapter, which holds dataList and date. Before the base class binds a row, the
 * holder gets its position and the shared click listener. setMasterForService marks one master as
 * chosen for a service, updates that service's people count, and redraws the whole list.
 */
package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltarex.estet.adapters.holder.BaseViewHolder
import com.weltarex.estet.adapters.holder.OrderClickListener
import com.weltarex.estet.adapters.holder.OrderViewHolder
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.databinding.ItemOrderForChooseDateBinding

class OrderViewAdapter(
    private val clickListener: OrderClickListener<Any>,
    date: String?
) :
    BaseRecyclerAdapter<ServiceResponse, OrderViewHolder>() {

    /**
     * A null date leaves the field empty.
     */
    init {
        if (date != null) {
            this.date = date
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(
            ItemOrderForChooseDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // Position and listener are handed to the holder before the base class binds it.
        holder.setPosition(position)
        holder.setClickListener(clickListener)
        super.onBindViewHolder(holder, position)
    }

    /**
     * For each service with a matching id, the first duration entry of each non-null master is
     * flagged chosen only if that master's id matches: with masters A and B and B chosen, A's flag
     * is false and B's is true. A null service or masters list throws.
     */
    fun setMasterForService(master: MasterResponse, serviceId: String, countOfPeople: String?) {
        for (service in dataList) {
            if (service!!.serviceID == serviceId) {
                for (serviceMaster in service.masters!!) {
                    // A null count leaves the stored people count unchanged.
                    if (countOfPeople != null) {
                        service.countOfPeople = countOfPeople
                    }
                    serviceMaster ?: continue
                    serviceMaster.servicesDuration!![0]!!.isChosen = master.masterId == serviceMaster.masterId
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun updateList(statusModels: MutableList<ServiceResponse>, date: String) {
        super.updateList(statusModels, date)
    }
}
