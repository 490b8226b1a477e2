/*
 * One named setting with an on/off value; value stays null when it is not sent.
 */
package com.weltarex.estet.api.model.register

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Preference {
    @SerializedName("name") @Expose var name: String = ""
    @SerializedName("value") @Expose var value: Boolean? = null
}
