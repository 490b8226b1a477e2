/*
 * Carries a notification's type string, an optional nested news item and two visit id strings
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so any added field must go in the same position in both.
 */
package com.weltarex.estet.model

import com.weltarex.estet.api.model.news.OneNews

class PushNotificationModel: android.os.Parcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PushNotificationModel> = object : android.os.Parcelable.Creator<PushNotificationModel> {
            override fun createFromParcel(source: android.os.Parcel): PushNotificationModel = PushNotificationModel(source)
            override fun newArray(size: Int): Array<PushNotificationModel?> = arrayOfNulls(size)
        }
    }

    var type: String? = null
    var oneNews: OneNews? = null
    var visitActionId: String? = null
    var visitId: String? = null

    constructor()

    /**
     * Reads must stay in the write order: type, news, visitActionId, visitId.
     */
    protected constructor(parcel: android.os.Parcel) {
        type = parcel.readString()
        // Supplies OneNews's class loader so the nested Parcelable can be re-created.
        oneNews = parcel.readParcelable(OneNews::class.java.classLoader)
        visitActionId = parcel.readString()
        visitId = parcel.readString()
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeParcelable(oneNews, flags)
        dest.writeString(visitActionId)
        dest.writeString(visitId)
    }

    override fun describeContents() = 0

}
