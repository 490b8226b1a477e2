package com.weltarex.estet.api.model.receipt

import com.google.gson.annotations.SerializedName

/*
{
  "count": 0
}
 */
data class OrderCountResponse(
    @SerializedName("count")
    val count : Int,
)
