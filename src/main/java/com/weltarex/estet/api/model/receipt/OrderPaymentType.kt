/*
 * One payment on an order, keyed by a string order id; type and payment URL may be null.
 */
package com.weltarex.estet.api.model.receipt

import com.google.gson.annotations.SerializedName

data class OrderPaymentType(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("type")
    val paymentType: String?,
    @SerializedName("payment_url")
    val paymentUrl: String?,
)
