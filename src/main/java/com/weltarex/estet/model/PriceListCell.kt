/*
 * Holds a cell's text, an optional second text and an untyped payload, all mutable, with an id
 * that reads and writes the same storage as text. Each constructor chains to the text-only one,
 * then sets its extra fields.
 */
package com.weltarex.estet.model

open class PriceListCell {

    open var text: String = ""
    open var childText: String? = null

    // The id is an alias for the cell text
    open var id: String
        get() = text
        set(value) {
            text = value
        }
    open var data: Any? = null

    constructor(text: String) {
        this.text = text
    }

    constructor(text: String, childText: String?) : this(text) {
        this.childText = childText
    }

    /**
     * A String second argument picks the (text, childText) overload because String? is more
     * specific than Any?. So PriceListCell("a", "b") sets childText, and a string payload needs
     * the three-argument form.
     */
    constructor(text: String, data: Any?) : this(text) {
        this.data = data
    }

    constructor(text: String, childText: String?, data: Any?) : this(text) {
        this.childText = childText
        this.data = data
    }
}
