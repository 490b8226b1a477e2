/*
 * A password field built by inflating a layout into this ConstraintLayout, exposing the inner
 * EditText and its text as a plain string. Every constructor runs init, which sets the hint from
 * XML, installs an input filter and makes the icon switch the field between masked and plain text.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltarex.estet.R
import java.util.regex.Pattern
import kotlin.text.Regex

open class PasswordView : ConstraintLayout {

    /**
     * These stay null until init runs from a constructor; text and passwordEditText throw if used
     * before then.
     */
    var root: View? = null
    var password: EditText? = null
    var toggleIcon: ImageView? = null

    var text: String
        get() = password!!.text.toString()
        set(text) = password!!.setText(text)

    val passwordEditText: EditText
        get() = password!!

    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context!!, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // With a non-null parent, inflate attaches the layout to this view and returns this view,
        // so root and this are the same object.
        root = inflate(context, R.layout.custom_password_view, this)

        password = root!!.findViewById(R.id.password)
        toggleIcon = root!!.findViewById(R.id.passwordToggleIcon)
        if (attrs != null) {
            // Raw attribute lookup under this namespace; when myHint is absent the value is null
            // and the hint is cleared.
            val hint = attrs.getAttributeValue(
                "http://com.weltarex.estet.customviews.PasswordView", "myHint"
            )
            password!!.hint = hint
        }

        // Rejects any input containing Cyrillic characters
        val pattern = Pattern.compile("[\u0400-\u04ff]")
        val blockCharacterSet = pattern.toRegex()

        // Returning an empty string drops the whole inserted chunk, not just the matching
        // characters, while null keeps it unchanged. For example, pasting "ab" plus one Cyrillic
        // letter inserts nothing.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source != null && blockCharacterSet.containsMatchIn("$source")) ""
            else null
        }

        // Assigning a new array replaces any filters set from the layout XML.
        password?.filters = arrayOf(filter)

        toggleIcon!!.setOnClickListener {
            // A null tag counts as masked, so the first tap reveals the text. "off" marks plain
            // text and "on" marks masked; any other tag makes the tap do nothing.
            if (toggleIcon?.tag == null || toggleIcon?.tag == "on" || toggleIcon?.tag == "off") {
                if (toggleIcon?.tag == null || toggleIcon?.tag == "on") {
                    password?.transformationMethod = null
                    // Moves the cursor to the end after changing how the text is shown.
                    password?.setSelection(password!!.length())
                    toggleIcon?.setImageResource(R.drawable.password_off)
                    toggleIcon?.tag = "off"
                } else if (toggleIcon?.tag == "off") {
                    password?.transformationMethod = PasswordTransformationMethod()
                    password?.setSelection(password!!.length())
                    toggleIcon?.setImageResource(R.drawable.password_on)
                    toggleIcon?.tag = "on"
                }
            }
        }
    }
}
