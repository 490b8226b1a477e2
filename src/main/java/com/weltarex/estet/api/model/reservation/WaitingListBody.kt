/*
 * Carries the master, service and time window of a waiting-list request as Gson-mapped text
 * fields; it is plain data and is not Parcelable.
 */
package com.weltarex.estet.api.model.reservation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WaitingListBody {
    @SerializedName("master_id")
    @Expose
    var masterId: String? = null

    @SerializedName("service_id")
    @Expose
    var serviceId: String? = null

    @SerializedName("datetime_from")
    @Expose
    var datetimeFrom: String? = null

    @SerializedName("datetime_till")
    @Expose
    var datetimeTill: String? = null

    /**
     * Has no Gson annotations, and toString leaves it out, so the phone never appears in this
     * object's string output.
     */
    var phone: String? = null
    override fun toString(): String {
        return "WaitingListBody{" +
                "masterId='" + masterId + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", datetimeFrom='" + datetimeFrom + '\'' +
                ", datetimeTill='" + datetimeTill + '\'' +
                '}'
    }
}
