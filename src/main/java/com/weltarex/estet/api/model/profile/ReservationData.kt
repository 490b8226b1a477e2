/*
 * Gson model of one reservation, pairing its numeric id and "id_1c" string with the date, bonus,
 * reviews and booked services.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.SerializedName

data class ReservationData(
    @SerializedName("id") val id: Int,
    @SerializedName("id_1c") val id1c: String,
    @SerializedName("date") val date: String,
    @SerializedName("bonus") val bonus: Int,
    @SerializedName("reviews") val reviews: List<Review>,
    @SerializedName("recordServices") val recordServices: List<ReservationServices>
)
