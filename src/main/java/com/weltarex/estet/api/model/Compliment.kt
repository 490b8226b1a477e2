/*
 * Pairs a master id with a chosen compliment id for serialization, with an optional
 * ServiceResponse read from the service key.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weltarex.estet.api.model.reservation.ServiceResponse

class Compliment(masterId: String, complimentId: String) {

    @SerializedName("master_id") @Expose var masterId: String = masterId
    /**
     * The compliment id is sent and read under the service_id key.
     */
    @SerializedName("service_id") @Expose var complimentId: String = complimentId

    @SerializedName("service")
    var complimentResponse: ServiceResponse? = null

    override fun toString(): String {
        return "Compliment{" +
                ", masterId='" + masterId + '\'' +
                ", complimentId='" + complimentId + '\'' +
                ", complimentResponse=" + complimentResponse +
                '}'
    }
}
