/*
 * One gallery photo path, which Gson parses from "url" and which is passed in a Parcel as its only
 * string.
 */
package com.weltarex.estet.api.model.photo_gallery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * url is a path under the gallery storage.
 */
class Photo() : Parcelable {
    @SerializedName("url") @Expose var url: String? = null

    /**
     * Reads the single string that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    /**
     * Platform lookup point for rebuilding Photo objects, also used by Album to read its photo
     * list.
     */
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo = Photo(parcel)

        override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
    }
}
