/*
 * Gson maps a response whose data array becomes reservation, alongside meta.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.SerializedName

data class ReservationsResponse(
    @SerializedName("data")
    val reservation: List<ReservationData>? = listOf(),
    @SerializedName("meta")
    val meta: Meta
)
