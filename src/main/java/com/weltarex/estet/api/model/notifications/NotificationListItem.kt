/*
 * A notification entry passed between Android components as a Parcelable. The Parcel constructor
 * reads the eleven primary-constructor fields in the same order that writeToParcel writes them,
 * and CREATOR hands that constructor to the framework.
 */
package com.weltarex.estet.api.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.weltarex.estet.api.model.news.OneNews

data class NotificationListItem(
    val id: Int,
    val clientId: String,
    val type: String,
    val title: String,
    var description: String,
    val expireAt: String?,
    val unread: Boolean,
    val createdAt: String,
    var image: String?,
    var status: String?,
    val recordId: String?,

    ) : Parcelable {

    /**
     * Declared outside the primary constructor, so it takes no part in equals, hashCode, toString
     * or copy. writeToParcel does not write it, so an item rebuilt from a Parcel has news null.
     */
    var news: OneNews? = null

    /**
     * Non-null parameters call toString() on the nullable readString() result to get a String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(clientId)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(expireAt)
        // Booleans are sent as one byte, and the reader treats any non-zero value as true.
        parcel.writeByte(if (unread) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(image)
        parcel.writeString(status)
        parcel.writeString(recordId)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationListItem> {
        override fun createFromParcel(parcel: Parcel): NotificationListItem {
            return NotificationListItem(parcel)
        }

        override fun newArray(size: Int): Array<NotificationListItem?> {
            return arrayOfNulls(size)
        }
    }
}
