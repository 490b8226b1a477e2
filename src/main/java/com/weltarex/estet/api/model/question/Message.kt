/*
 * A message in a question thread, mapped to and from JSON by Gson. The constructor sets only the
 * message text and createdAt. The ids, updatedAt and the sending user start as null and get their
 * values from JSON.
 */
package com.weltarex.estet.api.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weltarex.estet.api.model.login.EsthetUser

class Message(
    message: String,
    createdAt: String
){
    @Expose
    @SerializedName("id")
    var id : Int? = null
    @Expose
    @SerializedName("thread_id")
    var threadId : Int? = null
    @Expose
    @SerializedName("user_id")
    var userId : Int? = null
    @Expose
    @SerializedName("message")
    var message : String = message
    @Expose
    @SerializedName("created_at")
    var createdAt : String = createdAt
    @Expose
    @SerializedName("updated_at")
    var updatedAt : String? = null
    @Expose
    @SerializedName("user")
    var user : EsthetUser? = null
}
