/*
 * Gson model of one booked service, linked to its group through serviceGroupId; flags such as
 * forKabinet, disabled and isGroup arrive as integers rather than booleans.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.SerializedName

data class ReservationService(
    @SerializedName("id") val id: Int,
    @SerializedName("id_1c") val id1c: String,
    @SerializedName("service_group_id") val serviceGroupId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("for_kabinet") val forKabinet: Int,
    @SerializedName("disabled") val disabled: Int,
    @SerializedName("is_group") val isGroup: Int,
    @SerializedName("group_count") val groupCount: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
