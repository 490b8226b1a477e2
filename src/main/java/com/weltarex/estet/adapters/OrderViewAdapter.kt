package com.weltarex.estet.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltarex.estet.adapters.holder.BaseViewHolder
import com.weltarex.estet.adapters.holder.OrderClickListener
import com.weltarex.estet.adapters.holder.OrderViewHolder
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.databinding.ItemOrderForChooseDateBinding

class OrderViewAdapter(
    private val mClickListener: OrderClickListener<Any>,
    date: String?
) :
    BaseRecyclerAdapter() {
    private var date = ""

    /**
     * A null date leaves the field empty and skips the base class setDate.
     */
    init {
        if (date != null) {
            setDate(date)
        }
    }

    /**
     * Routes the framework call to the OrderViewHolder overload, which sets position and click
     * listener before base binding.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as OrderViewHolder, position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        onBindViewHolder(holder as OrderViewHolder, position)
    }

    /**
     * Delegates to onCreateViewHolder; OrderViewHolder must be a BaseViewHolder for this cast to
     * hold.
     */
    override fun onCreateViewHolder_2(group: ViewGroup, position: Int): BaseViewHolder {
        return onCreateViewHolder(group, position) as BaseViewHolder
    }

    override fun getDate(): String {
        return date
    }

    /**
     * Both the base class and this field get the date, so getDate returns the last value set here.
     */
    override fun setDate(date: String) {
        super.setDate(date)
        this.date = date
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): OrderViewHolder {
        return OrderViewHolder(
            ItemOrderForChooseDateBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    fun onBindViewHolder(holder: OrderViewHolder, pos: Int) {
        holder.setPosition(pos)
        holder.setClickListener(mClickListener)
        super.onBindViewHolder(holder as BaseViewHolder, pos)
    }

    fun setMasterForService(master: MasterResponse, serviceId: String, countOfPeople: String?) {
        for (response in getDataList()) {
            if (response!!.serviceID == serviceId) {
                for (response1 in response.masters!!) {
                    // The count of people is set on the matching service once per master it holds,
                    // and only when a count is given.
                    if (countOfPeople != null) {
                        response.setCountOfPeople(countOfPeople)
                    }
                    response1 ?: continue
                    // Marks the first duration of each master: true for the chosen master, false
                    // for the rest, so one master per service stays selected.
                    response1.servicesDuration!![0]!!.isChosen = master.masterId == response1.masterId
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun updateList(statusModels: List<*>, date: String) {
        super.updateList(statusModels, date)
    }
}
