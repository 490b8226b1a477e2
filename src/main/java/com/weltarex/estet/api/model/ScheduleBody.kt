/*
 * Request body asking for a schedule on one date for lists of master and service ids. The @field:
 * targets put the annotations on the private backing fields, where Gson reads them during
 * serialization.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScheduleBody(@field:SerializedName("date") @field:Expose
                   private val date: String, @field:SerializedName("master_id") @field:Expose
                   private val masterId: List<String>, @field:SerializedName("service_id") @field:Expose
                   private val serviceId: List<String>)
