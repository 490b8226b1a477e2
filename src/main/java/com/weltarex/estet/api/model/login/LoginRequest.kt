/*
 * Login body with email and password. The empty constructor leaves both null; the two-argument one
 * fills both at once.
 */
package com.weltarex.estet.api.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequest() {
    @SerializedName("email") @Expose var email: String? = null
    @SerializedName("password") @Expose var password: String? = null

    constructor(email: String?, password: String?) : this() {
        this.email = email
        this.password = password
    }
}
