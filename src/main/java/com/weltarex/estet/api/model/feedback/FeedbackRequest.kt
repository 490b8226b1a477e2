package com.weltarex.estet.api.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * A review of a past record: id is the record id, rating 1..5.
 */
data class FeedbackRequest(
    @SerializedName("record_id") val id: Int,
    @SerializedName("rating") val rating: Int,
    @SerializedName("text") val text: String
)
