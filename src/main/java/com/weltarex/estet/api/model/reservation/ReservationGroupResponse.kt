/*
 * Gson-mapped service group made of an id, a title, an optional parent group id and a disabled
 * flag. The class is open, but equals requires exactly the same runtime class. A subclass instance
 * therefore never equals a base instance, even when all four fields match.
 */
package com.weltarex.estet.api.model.reservation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

open class ReservationGroupResponse {

    @Expose
    @SerializedName("service_group_id")
    var serviceGroupId: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("parent_service_group_id")
    var parentServiceGroupID: String? = null

    /**
     * Stays false when the JSON omits "disabled", because the field initializer provides the
     * default.
     */
    @Expose
    @SerializedName("disabled")
    var isDisabled = false

    override fun toString(): String {
        return "ReservationGroupResponse{" +
                "serviceGroupId='" + serviceGroupId + '\'' +
                ", title='" + title + '\'' +
                ", parentServiceGroupID='" + parentServiceGroupID + '\'' +
                ", disabled=" + isDisabled +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ReservationGroupResponse
        return isDisabled == that.isDisabled &&
                serviceGroupId == that.serviceGroupId &&
                title == that.title &&
                parentServiceGroupID == that.parentServiceGroupID
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal objects always have equal
        // hashes.
        return Objects.hash(serviceGroupId, title, parentServiceGroupID, isDisabled)
    }
}
