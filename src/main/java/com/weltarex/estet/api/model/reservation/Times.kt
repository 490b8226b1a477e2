/*
 * Holds one time interval as two text values that Gson reads from time_from and time_till, and
 * lets it pass between Android components as a Parcelable. The text is not parsed and the ends are
 * not checked against each other, so either end may be null or in whatever format the API sends.
 */
package com.weltarex.estet.api.model.reservation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Times : Parcelable {
    @SerializedName("time_from")
    @Expose
    var timeFrom: String? = null

    @SerializedName("time_till")
    @Expose
    var timeTill: String? = null

    constructor()

    override fun toString(): String {
        return "Times{" +
                "timeFrom='" + timeFrom + '\'' +
                ", timeTill='" + timeTill + '\'' +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel constructor reads the two strings back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timeFrom)
        dest.writeString(timeTill)
    }

    protected constructor(parcel: Parcel) : this() {
        timeFrom = parcel.readString()
        timeTill = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Times> {
        override fun createFromParcel(parcel: Parcel): Times {
            return Times(parcel)
        }

        override fun newArray(size: Int): Array<Times?> {
            return arrayOfNulls(size)
        }
    }
}
