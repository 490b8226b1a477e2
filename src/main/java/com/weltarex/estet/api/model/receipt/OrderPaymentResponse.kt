package com.weltarex.estet.api.model.receipt

import com.google.gson.annotations.SerializedName

/*
{
  "payment_url": "string"
}
 */
data class OrderPaymentResponse(
    @SerializedName("payment_url")
    val paymentUrl : String,
)
