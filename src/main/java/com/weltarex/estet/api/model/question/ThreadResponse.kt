package com.weltarex.estet.api.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weltarex.estet.api.model.reservation.MasterResponse

/**
 * A question thread with one master. messagesUnread counts the master's unread answers, as text.
 */
class ThreadResponse {
    @Expose @SerializedName("id") var id: Int = 0
    @Expose @SerializedName("master") var master: MasterResponse? = null
    @Expose @SerializedName("messages") var messages: MutableList<Message>? = null
    @Expose @SerializedName("messages_unread") var messagesUnread: String? = null
}
