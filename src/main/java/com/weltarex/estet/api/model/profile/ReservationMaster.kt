/*
 * Gson model of the master on a reservation, holding names, short text, photo URL and timestamps,
 * all as strings except id.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.SerializedName

data class ReservationMaster(
    @SerializedName("id") val id: Int,
    @SerializedName("id_1c") val id1c: String,
    @SerializedName("shortname") val shortname: String,
    @SerializedName("fullname") val fullname: String,
    @SerializedName("short_text") val shortText: String,
    @SerializedName("photo_url") val photoUrl: String,
    @SerializedName("class") val classField: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
