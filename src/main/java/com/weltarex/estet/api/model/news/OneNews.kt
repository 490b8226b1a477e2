/*
 * News item that Gson fills from JSON and that moves between screens as a Parcelable. The
 * secondary constructors build partial items: one with title, description and image only, leaving
 * id 0 and type null, and one with only an id. Parcel reading and writing share a fixed order, the
 * int id first and then five strings, and must change together.
 */
package com.weltarex.estet.api.model.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One news item. Pushes also carry a thread or record reminder in it (id and type only).
 * createdAt is "yyyy-MM-dd HH:mm:ss"; image is a path under the media storage.
 */
class OneNews() : Parcelable {
    /**
     * 0 when the JSON has no id or the item was built without one.
     */
    @SerializedName("id") @Expose var id: Int = 0
    @SerializedName("type") @Expose var type: String? = null
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("description") @Expose var description: String? = null
    @SerializedName("image") @Expose var image: String? = null
    @SerializedName("created_at") @Expose var createdAt: String? = null

    constructor(title: String, description: String, image: String) : this() {
        this.title = title
        this.description = description
        this.image = image
    }

    constructor(id: Int) : this() {
        this.id = id
    }

    /** Reads in the order writeToParcel writes. */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        type = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        image = parcel.readString()
        createdAt = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(createdAt)
    }

    override fun describeContents(): Int = 0

    /**
     * Prints id, type, title and createdAt only; description and image are left out.
     */
    override fun toString(): String = "OneNews{id=$id, type='$type', title='$title', createdAt='$createdAt'}"

    companion object CREATOR : Parcelable.Creator<OneNews> {
        override fun createFromParcel(parcel: Parcel): OneNews = OneNews(parcel)

        override fun newArray(size: Int): Array<OneNews?> = arrayOfNulls(size)
    }
}
