package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether a social network of the given type ("vk", "google", "instagram") is linked.
 */
class Social {
    @SerializedName("type") @Expose var type: String? = null
    @SerializedName("active") @Expose var active: Boolean? = null
}
