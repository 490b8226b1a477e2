/*
 * Gson-mapped compliment entry: complimentId is read from the JSON "service_id" key, and title and
 * info are read from keys of the same name. equals and hashCode use only complimentId, title and
 * info.
 */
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ComplimentsResponse
        return complimentId == that.complimentId &&
                title == that.title &&
                info == that.info
    }

    override fun hashCode(): Int {
        return Objects.hash(complimentId, title, info)
    }
}
