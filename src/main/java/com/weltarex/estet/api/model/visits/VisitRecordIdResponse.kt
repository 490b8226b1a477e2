/*
 * Gson model carrying one integer "recordId" from a server reply.
 */
package com.weltarex.estet.api.model.visits

import com.google.gson.annotations.SerializedName

data class VisitRecordIdResponse(

        @SerializedName("recordId")
        val recordId: Int,

)
