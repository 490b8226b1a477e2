/*
 * Gson reads only the user's "id" from the answer and ignores the other keys.
 */
package com.weltarex.estet.api.model.instagram

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstagramUserData {
    @SerializedName("id") @Expose var id: String? = null
}
