/*
 * Binds price-list group headers for the sticky-header RecyclerView adapter. The adapter takes the
 * row layout from getItemLayoutId, wraps the inflated view with provideViewHolder, then calls
 * bindView to put the group's serviceName into the header text.
 */
package com.weltarex.estet.fragments.online_appointment.sticky_headers

import android.view.View
import android.widget.TextView

import com.weltarex.estet.R
import com.weltarex.estet.api.model.price_list.HeaderGroupService

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class  ItemHeaderViewBinder : ViewBinder<HeaderGroupService, ItemHeaderViewBinder.ViewHolder>() {
    override fun provideViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun bindView(
        adapter: StickyHeaderViewAdapter,
        holder: ViewHolder,
        position: Int,
        entity: HeaderGroupService
    ) {
        holder.serviceGroupName.text = entity.serviceName
    }
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_price_list_group_service
    }
    class ViewHolder(rootView: View?) : ViewBinder.ViewHolder(rootView) {
        /**
         * Looked up once per holder, so bindView only sets text; a null root view fails here.
         */
        val serviceGroupName: TextView = rootView!!.findViewById(R.id.service_group_name)
    }

}
