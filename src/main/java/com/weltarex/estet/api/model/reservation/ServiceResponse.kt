/*
 * Holds one bookable service as Gson reads it from the reservation API, adding its own keys to the
 * group fields inherited from ReservationGroupResponse, plus booking choices made in the app such
 * as time, date and relative. Masters are appended one at a time through addMaster. Parcelling
 * keeps only the inherited group fields, the Gson-mapped service fields and the master list. The
 * chosen* fields, countOfPeople, relative and serviceCompliments return to their defaults after a
 * round trip.
 */
package com.weltarex.estet.api.model.reservation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Objects

import org.joda.time.LocalTime

class ServiceResponse: ReservationGroupResponse, Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ServiceResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceResponse {
            return ServiceResponse(parcel)
        }

        override fun newArray(size: Int): Array<ServiceResponse?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("service_id")
    @Expose
    var serviceID: String? = null

    @SerializedName("duration")
    @Expose
    var duration = 0

    @SerializedName("for_kabinet")
    @Expose
    var forKabinet: Boolean? = null

    @SerializedName("group_info")
    @Expose
    var groupInfo: GroupInfo? = null

    /**
     * Has no Gson annotations; addMaster or the parcel constructor fills it.
     */
    var masters: MutableList<MasterResponse?>? = null

    /**
     * Creates the list on the first call, then appends to it; null entries and repeats are both
     * kept.
     */
    fun addMaster(masterResponse: MasterResponse?) {
        if (masters == null) masters = ArrayList()
        masters!! += masterResponse
    }

    var chosenTimeStart: LocalTime? = null
    var chosenTimePeriodStr: String? = null
    var chosenTimeEnd: LocalTime? = null
    var chosenDate: String? = null
    /**
     * Holds the placeholder "?" until a count is chosen; it is neither parcelled nor compared in
     * equals.
     */
    var countOfPeople: String = "?"
    var relative: String? = null
    var serviceCompliments: MutableList<ComplimentsResponse?>? = null

    constructor(): super()

    override fun toString(): String {
        return "ServiceResponse{" +
                "serviceID='" + serviceID + '\'' +
                ", duration=" + duration +
                ", masters=" + masters + ", compliments=" + serviceCompliments +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The inherited group fields and these five fields go into the parcel. The parcel constructor
     * reads them back in exactly this order, so a field added or moved here must change there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceGroupId)
        dest.writeString(title)
        dest.writeString(parentServiceGroupID)
        // isDisabled is written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isDisabled) 1 else 0)
        dest.writeString(serviceID)
        dest.writeInt(duration)
        // writeValue tags the value's type, so a null forKabinet comes back as null rather than
        // false.
        dest.writeValue(forKabinet)
        dest.writeParcelable(groupInfo, flags)
        dest.writeList(masters)
    }

    protected constructor(parcel: Parcel) : this() {
        serviceGroupId = parcel.readString()
        title = parcel.readString()
        parentServiceGroupID = parcel.readString()
        isDisabled = parcel.readInt() != 0
        serviceID = parcel.readString()
        duration = parcel.readInt()
        forKabinet = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        groupInfo = parcel.readParcelable(GroupInfo::class.java.classLoader)
        // readList fills the list it is given, so masters is non-null after this constructor even
        // when it was null at write time.
        masters = ArrayList()
        parcel.readList(masters, MasterResponse::class.java.classLoader)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other == null) || (javaClass != other.javaClass)) return false
        if (!super.equals(other)) return false
        val that = other as ServiceResponse
        // chosenTimePeriodStr, chosenTimeEnd, countOfPeople and serviceCompliments are left out,
        // so two objects that differ only in those fields are equal.
        return duration == that.duration && serviceID == that.serviceID && forKabinet == that.forKabinet && groupInfo == that.groupInfo && masters == that.masters && chosenTimeStart == that.chosenTimeStart && chosenDate == that.chosenDate && relative == that.relative
    }

    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), serviceID, duration, forKabinet, groupInfo, masters, chosenTimeStart, chosenDate, relative)
    }
}
