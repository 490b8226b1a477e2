/*
 * Gson maps one service booked within a reservation record onto ReservationServices, using the
 * snake_case keys in the SerializedName annotations; times and timestamps stay raw strings.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Only master is declared nullable, but Gson fills fields reflectively, so a missing key can still
 * leave other fields null, zero or false; three separate integer prices are kept per service.
 */
data class ReservationServices(
    @SerializedName("id")
    val id: Int,
    @SerializedName("record_id")
    val recordId: Int,
    @SerializedName("master_id")
    val masterId: Int,
    @SerializedName("service_id")
    val serviceId: Int,
    @SerializedName("time_from")
    val timeFrom: String,
    @SerializedName("time_till")
    val timeTill: String,
    @SerializedName("is_compliment")
    val isCompliment: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("service_title")
    val serviceTitle: String,
    @SerializedName("master_id_1c")
    val masterId1c: String,
    @SerializedName("master_fullname")
    val masterFullname: String,
    @SerializedName("price_site")
    val priceSite: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("price_phone")
    val pricePhone: Int,
    @SerializedName("service")
    val service: ReservationService,
    @SerializedName("master")
    val master: ReservationMaster?
)
