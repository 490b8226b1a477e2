/*
 * Guest details for a reservation. guest is the constructor argument and defaults to false; the
 * phone and names are set afterwards.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A guest making the reservation without logging in.
 */
class ReservationUser(@SerializedName("guest") @Expose var guest: Boolean = false) {
    @SerializedName("phone") @Expose var phone: String? = null
    @SerializedName("first_name") @Expose var firstName: String? = null
    @SerializedName("last_name") @Expose var lastName: String? = null
}
