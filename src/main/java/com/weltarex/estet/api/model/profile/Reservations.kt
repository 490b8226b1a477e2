/*
 * Gson fills reservations split into future and previous lists; a list stays null when its key is
 * absent.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reservations {
    @SerializedName("future")
    @Expose
    var future: List<ReservationData>? = null

    @SerializedName("previous")
    @Expose
    var previous: List<ReservationData>? = null
}
