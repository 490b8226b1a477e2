/*
 * Gson model for a single-object reply, with an error flag, a message flag and a payload of type
 * T, plus the inherited error message lists.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BaseResponse<T> : CustomDeserializedResponse<Any>() {

    @SerializedName("error")
    @Expose
    var error: Boolean = false
        /**
         * Private setters leave error and message to Gson, which writes fields by reflection; data
         * stays publicly assignable.
         */
        private set

    @SerializedName("message")
    @Expose
    var message: Boolean = false
        private set

    @SerializedName("data")
    @Expose
    var data: T? = null

    override fun toString(): String {
        return "BaseResponse{" +
                "error=" + error +
                ", message=" + message +
                ", data=" + data +
                '}'
    }
}
