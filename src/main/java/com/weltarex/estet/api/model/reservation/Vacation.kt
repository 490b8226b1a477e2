/*
 * Holds a vacation's start, end and cause as text that Gson reads from the date_from, date_till
 * and cause keys, and makes it Parcelable. The class has no equals or hashCode of its own, so two
 * vacations are equal only when they are the same object.
 */
package com.weltarex.estet.api.model.reservation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Vacation : Parcelable {
    @SerializedName("date_from")
    @Expose
    var dateFrom: String? = null

    @SerializedName("date_till")
    @Expose
    var dateTill: String? = null

    @SerializedName("cause")
    @Expose
    var cause: String? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the parcel constructor, which reads the three strings back one
     * after another.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateFrom)
        dest.writeString(dateTill)
        dest.writeString(cause)
    }

    protected constructor(parcel: Parcel) : this() {
        dateFrom = parcel.readString()
        dateTill = parcel.readString()
        cause = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Vacation> {
        override fun createFromParcel(parcel: Parcel): Vacation {
            return Vacation(parcel)
        }

        override fun newArray(size: Int): Array<Vacation?> {
            return arrayOfNulls(size)
        }
    }
}
