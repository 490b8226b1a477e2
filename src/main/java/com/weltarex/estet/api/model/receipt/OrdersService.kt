/*
 * One service line of an order, with an integer price and a numeric order id.
 */
package com.weltarex.estet.api.model.receipt

import com.google.gson.annotations.SerializedName

data class OrdersService(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("price")
    val price: Int,
)
