/*
 * Club card holder data that Gson reads from JSON and that is passed between screens as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the seven strings in the same
 * order, since a Parcel has no field names. A field added to one must be added at the same place
 * in the other.
 */
package com.weltarex.estet.api.model.check_card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The holder of a club card not yet registered; birthdate is "dd/MM/yyyy".
 */
class CheckCardResponse() : Parcelable {
    @SerializedName("card_no") @Expose var cardNo: String? = null
    @SerializedName("first_name") @Expose var firstName: String? = null
    @SerializedName("middle_name") @Expose var middleName: String? = null
    @SerializedName("last_name") @Expose var lastName: String? = null
    @SerializedName("email") @Expose var email: String? = null
    @SerializedName("phone") @Expose var phone: String? = null
    @SerializedName("birthdate") @Expose var birthdate: String? = null

    /** Reads in the order writeToParcel writes. */
    constructor(parcel: Parcel) : this() {
        cardNo = parcel.readString()
        firstName = parcel.readString()
        middleName = parcel.readString()
        lastName = parcel.readString()
        email = parcel.readString()
        phone = parcel.readString()
        birthdate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNo)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(birthdate)
    }

    /**
     * Zero because the object holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that the platform finds it as the class's static CREATOR field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CheckCardResponse> {
        override fun createFromParcel(parcel: Parcel): CheckCardResponse = CheckCardResponse(parcel)

        /**
         * Returns a null-filled array for the platform to fill.
         */
        override fun newArray(size: Int): Array<CheckCardResponse?> = arrayOfNulls(size)
    }
}
