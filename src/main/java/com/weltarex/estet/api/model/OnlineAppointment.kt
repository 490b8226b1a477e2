/*
 * Process-wide holder of the booking in progress: the chosen services, compliments per key,
 * session time and duration per service id, and flags for registration and the last tab. instance
 * and getInstance create it lazily on first access. clear drops it, so the next access starts with
 * empty maps and lastSelectedTab back at 1.
 */
package com.weltarex.estet.api.model

import com.weltarex.estet.api.model.reservation.ComplimentsResponse
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse

class OnlineAppointment private constructor() {

    var appointment: MutableList<ServiceResponse>? = null
    var chosenCompliments: MutableMap<String, ComplimentsResponse> = LinkedHashMap()
    val chosenServiceTime: MutableMap<String, String> = LinkedHashMap()    //id услуги, время сеанса
    var chosenMasterDuration: MutableMap<String, String> = LinkedHashMap()   //хранит в себе длительность сеанса с учетом массажиста
    private val chosenMasters: MutableMap<String, MasterResponse> = LinkedHashMap()
    var hasPassedRegistrationThirdStepOnce: Boolean = false

    var lastSelectedTab: Int = 1

    var isDataImportant: Boolean = false

    /**
     * Removing a service id that is not in the map changes nothing.
     */
    fun removeFromChosenServiceTimeByServiceId(serviceId: String) {
        chosenServiceTime.remove(serviceId)
    }

    fun setChosenServiceTime(serviceId: String, chosenTimePeriod: String) {
        chosenServiceTime[serviceId] = chosenTimePeriod
    }

    companion object {

        private var ourInstance: OnlineAppointment? = null

        fun clear(){
            ourInstance = null
        }

        /**
         * JvmName renames the property getter so it does not clash on the JVM with the getInstance
         * function below; Java callers use instanceNow().
         */
        @get:JvmName("instanceNow")
        val instance: OnlineAppointment
            get() {
                if (ourInstance == null) {
                    ourInstance = OnlineAppointment()
                }
                return ourInstance as OnlineAppointment
            }

        fun getInstance() = instance
    }


}
