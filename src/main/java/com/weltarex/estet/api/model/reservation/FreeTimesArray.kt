/*
 * Concrete ArrayList subclass that gives Gson a non-generic class for parsing a JSON array of
 * FreeTime, as Schedule.getFreeTime does. Each override only passes through to ArrayList.
 */
package com.weltarex.estet.api.model.reservation

class FreeTimesArray : ArrayList<FreeTime>() {
    public override fun indexOf(element: FreeTime): Int {
        return super.indexOf(element)
    }

    public override fun lastIndexOf(element: FreeTime): Int {
        return super.lastIndexOf(element)
    }

    public override fun remove(element: FreeTime): Boolean {
        return super.remove(element)
    }

    public override fun removeAt(index: Int): FreeTime {
        return super.removeAt(index)
    }

    public override fun contains(element: FreeTime): Boolean {
        return super.contains(element)
    }
}
