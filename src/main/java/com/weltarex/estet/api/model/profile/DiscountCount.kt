/*
 * Gson model mapping the JSON key "return" to bonusCount, defaulting to 0.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiscountCount {

    @Expose
    @SerializedName("return")
    var bonusCount = 0
}
