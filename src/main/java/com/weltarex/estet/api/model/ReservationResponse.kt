package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Result for one reserved service; recordError is "false" on success, else the reason.
 */
class ReservationResponse {
    @SerializedName("service_id") @Expose var serviceId: String? = null
    @SerializedName("record_error") @Expose var recordError: String? = null
}
