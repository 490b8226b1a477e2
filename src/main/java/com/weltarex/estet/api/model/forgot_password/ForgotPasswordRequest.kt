/*
 * Request body with the new password under the key "password".
 */
package com.weltarex.estet.api.model.forgot_password

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("password") val password: String
)
