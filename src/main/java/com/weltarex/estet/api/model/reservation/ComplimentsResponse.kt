package com.weltarex.estet.api.model.reservation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

class ComplimentsResponse {

    @Expose
    @SerializedName("service_id")
    var complimentId: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("info")
    var info: String? = null

    var serviceId: String? = null

    override fun toString(): String {
        return "ComplimentsResponse{" +
                "complimentId='" + complimentId + '\'' +
                ", title='" + title + '\'' +
                ", info='" + info + '\'' +
                ", serviceId='" + serviceId + '\'' +
                '}'
    }

    /**
     * Equality covers complimentId, title and info only, so two instances differing only in
     * serviceId compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as ComplimentsResponse
        return complimentId == that.complimentId &&
                title == that.title &&
                info == that.info
    }

    override fun hashCode(): Int {
        return Objects.hash(complimentId, title, info)
    }
}
