/*
 * Gson model of one price-list service group, where every field is nullable and stays null when
 * its JSON key is absent.
 */
package com.weltarex.estet.api.model.price_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceGroup {

    @Expose
    @SerializedName("service_group_id")
    var serviceGroupId: String? = null

    @Expose
    @SerializedName("parent_service_group_id")
    var parentServiceGroupId: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * Boxed Boolean, so a missing key reads as null rather than false.
     */
    @Expose
    @SerializedName("disabled")
    var disabled: Boolean? = null
}
