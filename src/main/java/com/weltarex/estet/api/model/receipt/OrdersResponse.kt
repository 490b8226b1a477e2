/*
 * One order from the API: a string orderId beside a numeric id, a status enum, integer amounts,
 * its service lines, and a payments list that may be null.
 */
package com.weltarex.estet.api.model.receipt

import com.google.gson.annotations.SerializedName

/**
 * A status string outside OrderStatus's four values leaves status null, despite its non-null type.
 */
data class OrdersResponse(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: OrderStatus,
    @SerializedName("total_sum")
    val totalSum: Int,
    @SerializedName("payment_amount")
    val paymentAmount: Int,
    @SerializedName("bonus_amount")
    val bonusAmount: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("status_text")
    val statusText: String,
    @SerializedName("services")
    val services: List<OrdersService>,
    @SerializedName("payments")
    val payments: List<OrderPaymentType>?,
)
