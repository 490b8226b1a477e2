/*
 * Group-booking data that Gson parses from "is_group" and "group_count" and that is passed between
 * Android components as a Parcelable. Equality and hash use both fields.
 */
package com.weltarex.estet.api.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

class GroupInfo : Parcelable {
    @Expose
    @SerializedName("is_group")
    var isGroup: Boolean? = null

    @Expose
    @SerializedName("group_count")
    var groupCount = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is groupCount then isGroup, the reverse of declaration order. The parcel
        // constructor reads in this same order, so both must stay in step.
        dest.writeInt(groupCount)
        // writeValue is used because isGroup may be null. readValue in the constructor returns it
        // as Boolean? again.
        dest.writeValue(isGroup)
    }

    constructor()

    protected constructor(parcel: Parcel) {
        groupCount = parcel.readInt()
        isGroup = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as GroupInfo
        return groupCount == that.groupCount && isGroup == that.isGroup
    }

    override fun hashCode(): Int {
        return Objects.hash(groupCount, isGroup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupInfo> {
        override fun createFromParcel(source: Parcel): GroupInfo {
            return GroupInfo(source)
        }

        override fun newArray(size: Int): Array<GroupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
