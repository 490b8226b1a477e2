/*
 * Gson model holding the list of integer "recordId" values from a reply.
 */
package com.weltarex.estet.api.model.visits

import com.google.gson.annotations.SerializedName

data class ConfirmVisitResponse(

        @SerializedName("recordId")
        val recordId: List<Int>,

)
