/*
 * Groups a list of services under one service group id. Both fields stay null when the JSON leaves
 * out their keys.
 */
package com.weltarex.estet.api.model.price_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriceListResponse {
    @SerializedName("service_group_id")
    @Expose
    var serviceGroupId: String? = null

    @SerializedName("services")
    @Expose
    var services: List<PriceListServiceResponse>? = null
}
