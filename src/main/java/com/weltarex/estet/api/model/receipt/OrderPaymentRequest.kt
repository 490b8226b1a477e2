package com.weltarex.estet.api.model.receipt

import com.google.gson.annotations.SerializedName

/*
{
  "payment_type": "string"
}
 */
data class OrderPaymentRequest(
    @SerializedName("payment_type")
    val paymentType : String,
)
