/*
 * A typed ArrayList of Times whose overrides only call the ArrayList versions, so its behaviour is
 * unchanged. Times does not override equals, so contains, indexOf, lastIndexOf and remove match
 * only the same instance, not an interval with equal values.
 */
package com.weltarex.estet.api.model.reservation

class TimesArray : ArrayList<Times?>() {
    override operator fun contains(element: Times?): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Times?): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Times?): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Times?): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Times? {
        return super.removeAt(index)
    }

    override val size: Int
        get() {
            return super.size
        }
}
