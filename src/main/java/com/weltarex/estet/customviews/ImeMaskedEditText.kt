/*
 * MaskedEditText subclass whose constructors each call init to attach the editor-action listener
 * below, which controls which keyboard actions reach the default handling.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import br.com.sapereaude.maskedEditText.MaskedEditText

class ImeMaskedEditText : MaskedEditText {

    // Lets the "done" action through to default handling and consumes every other action
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->

        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                false
            }
            else -> true
        }

    }

    /**
     * The listener property is initialized after the super call and before this body, so it is
     * non-null when init attaches it.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    fun init() {
        // A TextView keeps a single editor-action listener, so a listener set later by a caller
        // replaces this one.
        setOnEditorActionListener(onEditorActionListener)
    }

}
