/*
 * Describes one priced service from the price list JSON and also acts as a row in the
 * sticky-header list, so the object Gson fills is handed straight to the adapter. Every field is
 * nullable and defaults to null, so missing keys stay null.
 */
package com.weltarex.estet.api.model.price_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weltarex.estet.R
import com.weltarex.estet.api.model.reservation.ServiceResponse
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class PriceListServiceResponse : DataBean() {

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("price_online")
    @Expose
    var priceOnline: Double? = null

    /**
     * Typed as Any, so Gson picks the runtime type from the JSON value: a number becomes Double
     * and a string stays String.
     */
    @SerializedName("price_phone")
    @Expose
    var pricePhone: Any? = null

    @SerializedName("record")
    @Expose
    var record: String? = null

    @SerializedName("service_group")
    @Expose
    var serviceGroup: ServiceGroup? = null

    @SerializedName("service_group_id")
    @Expose
    var serviceGroupId: String? = null

    @SerializedName("service_group_parent_id")
    @Expose
    var serviceGroupParentId: String? = null

    @SerializedName("service_id")
    @Expose
    var serviceId: String? = null

    @SerializedName("service_name")
    @Expose
    var serviceName: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("service")
    @Expose
    var service: ServiceResponse? = null

    /**
     * Every service row uses this one item layout, which is separate from the group header layout
     * in HeaderGroupService.
     */
    override fun getItemLayoutId(stickyHeaderViewAdapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_price_list_service
    }
}
