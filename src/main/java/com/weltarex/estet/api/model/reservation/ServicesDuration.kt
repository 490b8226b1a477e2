/*
 * Pairs a service with its duration, price, class and schedule as Gson reads them from the API,
 * and adds two flags that the app sets: favourite and chosen. The whole object, including the
 * nested schedule and service, is parcelled field by field, and the parcel constructor must read
 * the fields in the same order the writer uses. equals and hashCode cover all eight fields, so the
 * two flags take part in equality.
 */
package com.weltarex.estet.api.model.reservation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Objects

class ServicesDuration : Parcelable {
    override fun toString(): String {
        return "ServicesDuration{" +
                "serviceId='" + serviceId + '\'' +
                ", duration='" + duration + '\'' +
                ", _class='" + masterClass + '\'' +
                ", price='" + price + '\'' +
                ", schedule=" + schedule +
                ", service=" + service +
                ", isFavorite=" + isFavorite +
                ", isChosen=" + isChosen +
                '}'
    }

    companion object CREATOR : Parcelable.Creator<ServicesDuration> {
        override fun createFromParcel(parcel: Parcel): ServicesDuration {
            return ServicesDuration(parcel)
        }

        override fun newArray(size: Int): Array<ServicesDuration?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("service_id")
    @Expose
    var serviceId: String? = null

    /**
     * Held as text here, unlike the Int duration of ServiceResponse.
     */
    @SerializedName("duration")
    @Expose
    var duration: String? = null

    /**
     * The JSON key "class" is a Kotlin keyword, so the value goes into a property with a different
     * name.
     */
    @SerializedName("class")
    @Expose
    var masterClass: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("schedule")
    @Expose
    var schedule: Schedule? = null

    @SerializedName("service")
    @Expose
    var service: ServiceResponse? = null

    /**
     * Neither flag is read from JSON through annotations, but both are parcelled and compared like
     * the API fields.
     */
    var isFavorite = false
    var isChosen = false

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(duration)
        dest.writeString(masterClass)
        dest.writeString(price)
        // writeParcelable stores the class name before the data, so the reader needs a class
        // loader that can find Schedule and ServiceResponse.
        dest.writeParcelable(schedule, flags)
        dest.writeParcelable(service, flags)
        // Each Boolean is written as a single byte, 1 for true; the reader counts any non-zero
        // byte as true.
        dest.writeByte(if (isFavorite) 1.toByte() else 0)
        dest.writeByte(if (isChosen) 1.toByte() else 0)
    }

    protected constructor(parcel: Parcel) : this() {
        serviceId = parcel.readString()
        duration = parcel.readString()
        masterClass = parcel.readString()
        price = parcel.readString()
        schedule = parcel.readParcelable(Schedule::class.java.classLoader)
        service = parcel.readParcelable(ServiceResponse::class.java.classLoader)
        isFavorite = parcel.readByte().toInt() != 0
        isChosen = parcel.readByte().toInt() != 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ServicesDuration
        return isFavorite == that.isFavorite && isChosen == that.isChosen && serviceId == that.serviceId && duration == that.duration && masterClass == that.masterClass && price == that.price && schedule == that.schedule && service == that.service
    }

    override fun hashCode(): Int {
        return Objects.hash(serviceId, duration, masterClass, price, schedule, service, isFavorite, isChosen)
    }
}
