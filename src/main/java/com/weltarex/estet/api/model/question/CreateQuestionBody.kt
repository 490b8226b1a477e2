/*
 * Holds the master id, service id and question text sent as JSON under snake_case keys set by
 * SerializedName.
 */
package com.weltarex.estet.api.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateQuestionBody(
    @Expose
    @SerializedName("master_id")
    var masterId : String,
    @Expose
    @SerializedName("service_id")
    var serviceId : String,
    @Expose
    @SerializedName("question")
    var question : String,
)
