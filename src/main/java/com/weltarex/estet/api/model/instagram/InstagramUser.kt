/*
 * Wraps the user payload that Gson finds under the JSON key data.
 */
package com.weltarex.estet.api.model.instagram

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstagramUser {

    @SerializedName("data")
    @Expose
    var data: InstagramUserData? = null
}
