/*
 * Gson model for a list reply, with an error flag, meta and a list of T, plus the error message
 * lists from CustomDeserializedResponse.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weltarex.estet.api.model.profile.Meta

class BaseListResponse<T> : CustomDeserializedResponse<Any>() {

    @SerializedName("error")
    @Expose
    var error: Boolean = false

    @SerializedName("meta")
    @Expose
    var meta: Meta? = null
        /**
         * Only deserialization sets meta; callers can read it but not assign it.
         */
        private set

    @SerializedName("data")
    @Expose
    var data: List<T>? = null
}
