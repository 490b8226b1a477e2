/*
 * Wraps one nullable time-range string per slot and offers a fixed set of three sample slots.
 */
package com.weltarex.estet.model

open class ServiceTime(var time: String?) {

    companion object {

        /**
         * Each read builds a fresh list, so entries are never shared between callers.
         */
        val defaults: List<ServiceTime>
            get() {
                val list = ArrayList<ServiceTime>()
                list.add(ServiceTime("12.00-12.40"))
                list.add(ServiceTime("12.40-13.20"))
                list.add(ServiceTime("14.20-15.00"))
                return list
            }
    }

}
