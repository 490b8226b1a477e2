/*
 * Gson pagination metadata where absent keys leave lastPage at -1 and currentPage at 0.
 */
package com.weltarex.estet.api.model.profile

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("last_page")
    var lastPage: Int = -1,
    @SerializedName("current_page")
    var currentPage: Int = 0
)
