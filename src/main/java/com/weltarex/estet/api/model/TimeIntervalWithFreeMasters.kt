/*
 * Represents one time slot and the masters free in it, built either from a time string or from a
 * Joda LocalTime with a service id. Masters join through addMasterToList, which skips duplicates
 * by masterId. Equality and hashing use only timeJoda, so sets and maps treat slots with the same
 * LocalTime as one.
 */
package com.weltarex.estet.api.model

import com.weltarex.estet.api.model.reservation.MasterResponse
import org.joda.time.LocalTime
import java.util.Objects

class TimeIntervalWithFreeMasters {

    var time: String? = null
    var timeJoda: LocalTime? = null
    var masters: MutableList<MasterResponse>? = null


    var serviceId: String? = null

    constructor(time: String?) {
        this.time = time
        if (masters == null)
            masters = ArrayList()
    }

    /**
     * This constructor leaves masters null; addMasterToList creates the list on first use.
     */
    constructor(jodaTime: LocalTime?, serviceId: String?) {
        this.timeJoda = jodaTime
        this.serviceId = serviceId
    }


    constructor(time: String?, master: MasterResponse) {
        this.time = time
        if (masters == null)
            masters = ArrayList()
        masters!!.add(master)
    }

    /**
     * Scans the whole list for a matching masterId. For example, if masters already holds a master
     * with id 5, adding another master with id 5 still leaves one entry.
     */
    fun addMasterToList(master: MasterResponse) {

        if (masters == null)
            masters = ArrayList()

        var isExistMaster = false

        for (masterResponse in masters!!) {
            if (masterResponse.masterId == master.masterId)
                isExistMaster = true
        }

        if (!isExistMaster) {
            masters!!.add(master)
        }


    }

    override fun toString(): String {
        return "TimeIntervalWithFreeMasters{" +
                "ServiceId='" + serviceId + '\'' +
                ", time='" + time + '\'' +
                ", timeJoda=" + timeJoda +
                ", masters=" + masters +
                '}'
    }


    /**
     * Two slots built from time strings both have a null timeJoda and therefore compare equal,
     * whatever their masters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as TimeIntervalWithFreeMasters
        return timeJoda == that.timeJoda

    }

    override fun hashCode(): Int {
        return Objects.hash(timeJoda)
    }
}
