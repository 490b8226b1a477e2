/*
 * Describes one master from the API: Gson reads keys such as "master_id", "fullname" and
 * "services_duration", and the object travels between components as a Parcelable. writeToParcel
 * and the parcel constructor handle the same seven fields in the same order, ending with the typed
 * ServicesDuration list, which is rebuilt through ServicesDuration.CREATOR. freeTimes is not
 * parceled, printed or compared, so it is lost whenever the object passes through a Parcel.
 */
package com.weltarex.estet.api.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

class MasterResponse : Parcelable{

    @Expose
    @SerializedName("master_id")
    var masterId: String? = null

    @Expose
    @SerializedName("shortname")
    var shortname: String? = null

    @Expose
    @SerializedName("fullname")
    var fullname: String? = null

    /**
     * "class" is a Kotlin keyword, so the JSON key maps to masterClass.
     */
    @Expose
    @SerializedName("class")
    var masterClass: String? = null

    @Expose
    @SerializedName("photo_url")
    var photoUrl: String? = null

    @Expose
    @SerializedName("photo")
    var photo: String? = null
        /**
         * The setter is private, so outside this class photo is filled only by Gson or the parcel
         * constructor.
         */
        private set

    @Expose
    @SerializedName("services_duration")
    var servicesDuration: List<ServicesDuration>? = null

    /**
     * Has no JSON annotations, and it takes no part in parceling, equals, hashCode or toString.
     */
    var freeTimes: List<String>? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.masterId)
        dest.writeString(this.shortname)
        dest.writeString(this.fullname)
        dest.writeString(this.masterClass)
        dest.writeString(this.photoUrl)
        dest.writeString(this.photo)
        // writeTypedList can write a null list, and createTypedArrayList then returns null, so a
        // null servicesDuration is still null after the round trip.
        dest.writeTypedList(this.servicesDuration)
    }

    override fun toString(): String {
        return "MasterResponse{" +
                "masterId='" + masterId + '\'' +
                ", shortname='" + shortname + '\'' +
                ", fullname='" + fullname + '\'' +
                ", _class='" + masterClass + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", photo='" + photo + '\'' +
                ", servicesDuration=" + servicesDuration +
                '}'
    }

    constructor()

    protected constructor(parcel: Parcel){
        this.masterId = parcel.readString()
        this.shortname = parcel.readString()
        this.fullname = parcel.readString()
        this.masterClass = parcel.readString()
        this.photoUrl = parcel.readString()
        this.photo = parcel.readString()
        this.servicesDuration = parcel.createTypedArrayList(ServicesDuration.CREATOR)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as MasterResponse
        // Compares every field except freeTimes. servicesDuration uses list equality, which
        // depends on ServicesDuration.equals.
        return masterId == that.masterId && shortname == that.shortname &&
                fullname == that.fullname && masterClass == that.masterClass &&
                photoUrl == that.photoUrl && photo == that.photo &&
                servicesDuration == that.servicesDuration
    }

    override fun hashCode(): Int {
        return Objects.hash(
                masterId,
                shortname,
                fullname,
                masterClass,
                photoUrl,
                photo,
                servicesDuration
        )
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MasterResponse> {
        override fun createFromParcel(source: Parcel): MasterResponse {
            return MasterResponse(source)
        }

        override fun newArray(size: Int): Array<MasterResponse?> {
            return arrayOfNulls(size)
        }
    }
}
