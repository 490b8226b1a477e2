/*
 * Gson fills status from the response's "status" key; it stays null if the key is absent.
 */
package com.weltarex.estet.api.model.forgot_password

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * status is "ok" or "error".
 */
class ForgotPasswordResponse {
    @SerializedName("status") @Expose var status: String? = null
}
