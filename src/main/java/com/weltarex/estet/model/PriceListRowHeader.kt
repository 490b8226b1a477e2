/*
 * Mirrors the base cell exactly. Every property override reads and writes the inherited field. The
 * constructors take nullable text only to force it non-null with !! before passing it up, so
 * callers get a distinct type with identical data.
 */
package com.weltarex.estet.model

class PriceListRowHeader : PriceListCell {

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
     * Passing null as text fails immediately with NullPointerException rather than storing an
     * empty string.
     */
    constructor(text: String?) : super(text!!)
    constructor(text: String?, childText: String?) : super(text!!, childText)
    constructor(text: String?, data: Any?) : super(text!!, data)
    constructor(text: String?, childText: String?, data: Any?) : super(text!!, childText, data)
}
