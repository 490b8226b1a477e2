/*
 * Maps the lowercase JSON status strings proceed, fail, success and created onto these constants.
 */
package com.weltarex.estet.api.model.receipt

import com.google.gson.annotations.SerializedName

enum class OrderStatus {
    @SerializedName("proceed")
    PROCEED,

    @SerializedName("fail")
    FAIL,

    @SerializedName("success")
    SUCCESS,

    @SerializedName("created")
    CREATED,
}
