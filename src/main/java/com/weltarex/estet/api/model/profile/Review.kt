/*
 * Gson model holding one rating, read as a Double.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("rating") val rating: Double
)
