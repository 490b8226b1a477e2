/*
 * Registration body built through property setters, with each value under its snake_case key. The
 * password is sent twice, as password and password_confirmation, and any property never set stays
 * null.
 */
package com.weltarex.estet.api.model.register

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterRequest {
    @SerializedName("card_number") @Expose var cardNumber: String? = null
    @SerializedName("first_name") @Expose var firstName: String? = null
    @SerializedName("middle_name") @Expose var middleName: String? = null
    @SerializedName("last_name") @Expose var lastName: String? = null
    @SerializedName("birthday") @Expose var birthday: String? = null
    @SerializedName("email") @Expose var email: String? = null
    @SerializedName("phone") @Expose var phone: String? = null
    @SerializedName("password") @Expose var password: String? = null
    @SerializedName("password_confirmation") @Expose var passwordConfirmation: String? = null
}
