/*
 * Holds one bonus record that Gson fills from JSON keys such as event_date and bonus_count, and
 * that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor have to keep the same field order, because a Parcel is read back by position, not by
 * name. CREATOR is the entry point the framework calls to rebuild single instances and arrays.
 */
package com.weltarex.estet.api.model.bonuses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bonus() : Parcelable {
    @SerializedName("event_date")
    @Expose
    var eventDate: String? = null
    @SerializedName("client_id")
    @Expose
    var clientId: String? = null
    @SerializedName("bonus_id")
    @Expose
    var bonusId: String? = null
    @SerializedName("bonus_type")
    @Expose
    var bonusType: String? = null
    @SerializedName("validity_date")
    @Expose
    var validityDate: String? = null
    @SerializedName("bonus_count")
    @Expose
    var bonusCount: Double = 0.0
    @SerializedName("is_enrollment")
    @Expose
    var isEnrollment: Boolean = false
    @SerializedName("recorder_id")
    @Expose
    var recorderId: String? = null

    override fun toString(): String {
        // Leaves out clientId, bonusId, validityDate and recorderId, so log output alone cannot
        // tell two bonuses of the same type and date apart.
        return "Bonus{" +
                "eventDate='" + eventDate + '\'' +
                ", bonusType='" + bonusType + '\'' +
                ", isEnrollment=" + isEnrollment +
                ", bonusCount=" + bonusCount +
                '}'
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventDate)
        parcel.writeString(clientId)
        parcel.writeString(bonusId)
        parcel.writeString(bonusType)
        parcel.writeString(validityDate)
        parcel.writeDouble(bonusCount)
        // The flag is sent as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        parcel.writeByte(if (isEnrollment) 1 else 0)
        parcel.writeString(recorderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving a read on either side shifts every
     * value that follows it, for example putting validityDate into bonusType.
     */
    protected constructor(parcel: Parcel) : this() {
        eventDate = parcel.readString()
        clientId = parcel.readString()
        bonusId = parcel.readString()
        bonusType = parcel.readString()
        validityDate = parcel.readString()
        bonusCount = parcel.readDouble()
        isEnrollment = parcel.readByte().toInt() != 0
        recorderId = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Bonus> {
        override fun createFromParcel(parcel: Parcel): Bonus {
            return Bonus(parcel)
        }

        override fun newArray(size: Int): Array<Bonus?> {
            return arrayOfNulls(size)
        }
    }
}
