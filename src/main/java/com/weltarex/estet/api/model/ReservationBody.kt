/*
 * Request model for a booking: a list of items under reserve, the user under user and a check
 * flag.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReservationBody {

    @SerializedName("reserve")
    @Expose
    var reservations: List<ReservationBodyItem>? = null
    @SerializedName("user")
    @Expose
    var reservationUser: ReservationUser? = null
    @SerializedName("check")
    @Expose
    var check: Boolean = false

    /**
     * toString prints reservations and user but leaves out check.
     */
    override fun toString(): String {
        return "ReservationBody{" +
                "reservations=" + reservations +
                ", reservationUser=" + reservationUser +
                '}'
    }
}
