package com.weltarex.estet.api.model.reservation

/**
 * Concrete subclass so Gson can read a JSON array into a typed list of FreeTime; the overrides
 * only delegate to ArrayList.
 */
class FreeTimesArray : ArrayList<FreeTime>() {
    public override fun indexOf(`object`: FreeTime): Int {
        return super.indexOf(`object`)
    }

    public override fun lastIndexOf(`object`: FreeTime): Int {
        return super.lastIndexOf(`object`)
    }

    public override fun remove(`object`: FreeTime): Boolean {
        return super.remove(`object`)
    }

    public override fun removeAt(i: Int): FreeTime {
        return super.removeAt(i)
    }

    public override fun contains(`object`: FreeTime): Boolean {
        return super.contains(`object`)
    }
}
