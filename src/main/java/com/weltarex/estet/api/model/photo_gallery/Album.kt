/*
 * Named group of gallery photos, parcelable so that it can be passed whole between screens.
 */
package com.weltarex.estet.api.model.photo_gallery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Album(
    @SerializedName("name") @Expose var name: String?,
    @SerializedName("photos") @Expose var photos: List<Photo>?
) : Parcelable {

    /** Up to four photos for the album's preview row. */
    val firstFourPhotos: List<Photo>
        get() = photos?.take(4) ?: listOf()

    /**
     * Reads the name, then the photo list, matching writeToParcel; a null list is written and read
     * back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.createTypedArrayList(Photo.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeTypedList(photos)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album = Album(parcel)

        override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
    }
}
