/*
 * Holds one master's free slots for a date. Gson parses it, and the "times" payload stays a raw
 * JsonElement until getTimes turns it into Times objects, anew on each call. As a Parcelable,
 * writeToParcel writes masterId, date and times (as JSON text) in that order. The parcel
 * constructor must read them back in the same order, so the two have to change together.
 */
package com.weltarex.estet.api.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FreeTime : Parcelable{

    @Expose
    @SerializedName("master_id")
    var masterId: String? = null

    @Expose
    @SerializedName("date")
    var date: String? = null

    @SerializedName("times")
    private var times: JsonElement? = null

    // "times" may come either as a single object or as an array of objects
    fun getTimes(): List<Times> {
        val times = ArrayList<Times>()
        val gson = Gson()
        // A null field or a JSON null gives an empty list. An array of two objects gives two
        // Times, and a single object gives a list of one.
        if (this.times != null && !this.times!!.isJsonNull) {
            if (this.times!!.isJsonArray) {
                for (element: JsonElement in this.times!!.asJsonArray) {
                    val time = gson.fromJson(element.toString(), Times::class.java)
                    times.add(time)
                }
            } else {
                val time = gson.fromJson(this.times.toString(), Times::class.java)
                times.add(time)
            }
        }
        return times
    }

    override fun toString(): String {
        return "FreeTime{" +
                "masterId='" + masterId + '\'' +
                ", date='" + date + '\'' +
                ", times=" + times +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.masterId)
        dest.writeString(this.date)
        // times goes into the Parcel as JSON text, and the parcel constructor parses it back into
        // a JsonElement.
        dest.writeString(Gson().toJson(this.times))
    }

    constructor()

    protected constructor(parcel: Parcel){
        this.masterId = parcel.readString()
        this.date = parcel.readString()
        this.times = Gson().fromJson(parcel.readString(), JsonElement::class.java)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FreeTime> {
        override fun createFromParcel(source: Parcel): FreeTime {
            return FreeTime(source)
        }

        override fun newArray(size: Int): Array<FreeTime?> {
            return arrayOfNulls(size)
        }
    }
}
