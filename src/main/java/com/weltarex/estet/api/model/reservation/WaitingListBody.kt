package com.weltarex.estet.api.model.reservation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for a waiting list entry, carrying master, service and time range as strings.
 */
class WaitingListBody {
    @SerializedName("master_id")
    @Expose
    var masterId: kotlin.String? = null

    @SerializedName("service_id")
    @Expose
    var serviceId: kotlin.String? = null

    @SerializedName("datetime_from")
    @Expose
    var datetimeFrom: kotlin.String? = null

    @SerializedName("datetime_till")
    @Expose
    var datetimeTill: kotlin.String? = null

    var phone: kotlin.String? = null
    override fun toString(): kotlin.String {
        return "WaitingListBody{" +
                "masterId='" + masterId + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", datetimeFrom='" + datetimeFrom + '\'' +
                ", datetimeTill='" + datetimeTill + '\'' +
                '}'
    }
}
