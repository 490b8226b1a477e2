package com.weltarex.estet.api.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * Gson response item for one notification. Timestamps stay raw strings, so any parsing or
 * time-zone handling happens wherever they are read; only data may be null.
 */
data class NotificationListResponse(
    /** ID уведомления. */
    @SerializedName("id") val id: Int,
    /** Получатель */
    @SerializedName("client_id") val clientId: String,
    /** Тип уведомления. */
    @SerializedName("type") val type: String,
    /** Заголовок уведомления. */
    @SerializedName("title") val title: String,
    /** Описание уведомления. */
    @SerializedName("description") val description: String,
    /** Время окончания уведомления. */
    @SerializedName("expire_at") val expireAt: String,
    /** Дополнительные данные уведомления. */
    @SerializedName("data") val data: NotificationListData?,
    /** Не прочитано ли сообщение. */
    @SerializedName("unread") val unread: Boolean,
    /** Время и дата создания уведомления. */
    @SerializedName("created_at") val createdAt: String,
)
