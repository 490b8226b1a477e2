/*
 * A master's working hours for a date, parsed by Gson. "free_time" stays a raw JsonElement that
 * getFreeTime parses into a FreeTime on each call. As a Parcelable, writeToParcel writes masterId,
 * date, timeFrom, timeTill and the free-time JSON text in that order. The parcel constructor reads
 * them back in the same order.
 */
package com.weltarex.estet.api.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Schedule : Parcelable{
    @Expose
    @SerializedName("master_id")
    var masterId: String? = null

    @Expose
    @SerializedName("date")
    var date: String? = null

    @Expose
    @SerializedName("time_from")
    var timeFrom: String? = null

    @Expose
    @SerializedName("time_till")
    var timeTill: String? = null

    @Expose
    @SerializedName("free_time")
    private var freeTime: JsonElement? = null

    // "free_time" may come as a single object or as an array; for an array the first entry is used
    fun getFreeTime(): FreeTime? {
        // With an array, only the first entry is returned; an empty array gives null.
        return if(freeTime != null)
            // A JSON object, not an array, is parsed directly into a single FreeTime by the else
            // branch.
            if(freeTime!!.isJsonArray)
                // Arrays are parsed through FreeTimesArray so that Gson has a concrete list class
                // whose elements are FreeTime.
                Gson().fromJson(freeTime.toString(), FreeTimesArray::class.java).firstOrNull()
            else
                Gson().fromJson(freeTime.toString(), FreeTime::class.java)
        else null
    }

    override fun toString(): String {
        return "Schedule{" +
                "masterId='" + masterId + '\'' +
                ", date='" + date + '\'' +
                ", timeFrom='" + timeFrom + '\'' +
                ", timeTill='" + timeTill + '\'' +
                ", freeTime=" + freeTime +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.masterId)
        dest.writeString(this.date)
        dest.writeString(this.timeFrom)
        dest.writeString(this.timeTill)
        // The JsonElement is stored as its JSON text. The parcel constructor parses that text back
        // into a JsonElement, not into a FreeTime.
        dest.writeString(this.freeTime.toString())
    }

    constructor()

    protected constructor(parcel: Parcel){
        this.masterId = parcel.readString()
        this.date = parcel.readString()
        this.timeFrom = parcel.readString()
        this.timeTill = parcel.readString()
        // This is the fifth string read, matching the last write in writeToParcel.
        this.freeTime = Gson().fromJson(parcel.readString(), JsonElement::class.java)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(source: Parcel): Schedule {
            return Schedule(source)
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
