/*
 * Gson request item: each property goes under the snake_case key in its SerializedName, and
 * compliment nests its own object. toString lists every property, with compliment rendered by its
 * own toString.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One service to reserve: date "dd/MM/yyyy", times "HH:mm".
 */
class ReservationBodyItem {
    @SerializedName("master_id") @Expose var masterId: String? = null
    @SerializedName("service_id") @Expose var serviceId: String? = null
    @SerializedName("date") @Expose var date: String? = null
    @SerializedName("time_from") @Expose var timeFrom: String? = null
    @SerializedName("time_till") @Expose var timeTill: String? = null
    @SerializedName("info") @Expose var info: String? = null
    @SerializedName("compliment") @Expose var compliment: Compliment? = null

    override fun toString(): String {
        return "ReservationBodyItem{masterId='$masterId', serviceId='$serviceId', date='$date', timeFrom='$timeFrom', timeTill='$timeTill', info='$info', compliment=$compliment}"
    }
}
