/*
 * Gson model with one flag, read from the disabled key.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.SerializedName

data class OnlineAppointmentStatusResponse(@SerializedName("disabled") val isDisabled: Boolean)
