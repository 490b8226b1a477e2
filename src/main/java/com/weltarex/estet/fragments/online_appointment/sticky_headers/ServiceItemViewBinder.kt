/*
 * Binds single service rows in the sticky-header price list. The adapter gets the row layout from
 * getItemLayoutId and a holder from provideViewHolder, then calls bindView for each
 * PriceListServiceResponse. bindView fills the online price, the phone price and the service name.
 */
package com.weltarex.estet.fragments.online_appointment.sticky_headers

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltarex.estet.R
import com.weltarex.estet.api.model.price_list.PriceListServiceResponse

import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class ServiceItemViewBinder(
        private val interactives: List<DataBean>):
        ViewBinder<PriceListServiceResponse, ServiceItemViewBinder.ViewHolder>() {
    override fun provideViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun bindView(
            stickyHeaderViewAdapter: StickyHeaderViewAdapter,
            viewHolder: ViewHolder,
            position: Int,
            priceListServiceResponse: PriceListServiceResponse
    ) {
        // Both prices are shown through toString, with no currency sign or number formatting
        // added.
        viewHolder.priceOnline.text = priceListServiceResponse.priceOnline.toString()
        viewHolder.pricePhone.text = priceListServiceResponse.pricePhone.toString()

        // The name is set as given, so a null serviceName leaves the text view empty.
        viewHolder.serviceName.text = priceListServiceResponse.serviceName
    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_price_list_service
    }

    /**
     * Finds the three text views once per holder, so rebinding a recycled row does no further view
     * lookups.
     */
    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val priceOnline: TextView = itemView!!.findViewById(R.id.price_online)
        val pricePhone: TextView = itemView!!.findViewById(R.id.price_phone)
        val serviceName: TextView = itemView!!.findViewById(R.id.service_name)
    }
}
