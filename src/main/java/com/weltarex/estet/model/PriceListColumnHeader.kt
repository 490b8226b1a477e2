/*
 * Subclasses the base cell without adding state or behaviour. Each overridden property forwards
 * straight to the base storage, so id and text still share one value. Each constructor accepts
 * nullable text but asserts it non-null before delegating.
 */
package com.weltarex.estet.model

class PriceListColumnHeader : PriceListCell {

    override var text: String
        get() = super.text
        set(value) {
            super.text = value
        }
    override var childText: String?
        get() = super.childText
        set(value) {
            super.childText = value
        }
    override var id: String
        get() = super.id
        set(value) {
            super.id = value
        }
    override var data: Any?
        get() = super.data
        set(value) {
            super.data = value
        }

    /**
     * A null text throws NullPointerException here, before the base constructor runs, so no
     * instance exists with null text.
     */
    constructor(text: String?) : super(text!!)
    constructor(text: String?, childText: String?) : super(text!!, childText)
    constructor(text: String?, data: Any?) : super(text!!, data)
    constructor(text: String?, childText: String?, data: Any?) : super(text!!, childText, data)
}
