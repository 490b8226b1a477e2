/*
 * Gson model for the profile-update reply: the "res" flag is read into isResponse and the "user"
 * object into user, and toString prints both.
 */
package com.weltarex.estet.api.model.update_profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weltarex.estet.api.model.login.EsthetUser

class UpdateProfileResponse {

    @SerializedName("res")
    @Expose
    var isResponse = false

    @SerializedName("user")
    @Expose
    var user: EsthetUser? = null

    override fun toString(): String {
        return "UpdateProfileResponse{" +
                "response=" + isResponse +
                ", user=" + this.user +
                '}'
    }

}
