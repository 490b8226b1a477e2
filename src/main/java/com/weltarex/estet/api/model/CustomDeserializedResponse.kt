/*
 * Base for reply models. errorMessages comes straight from the error_messages key. A separate
 * FixedErrorMessage list is held privately, set through setFixedErrorMessages and read back
 * through fixedErrorMessages.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CustomDeserializedResponse<S> {

    @SerializedName("error_messages") @Expose var errorMessages: List<S>? = null
    val fixedErrorMessages: List<FixedErrorMessage>?
        get() = fixedErrorMessagesList

    /**
     * Carries no Gson annotations, so the annotated mapping does not fill it; only the setter
     * does.
     */
    private var fixedErrorMessagesList: List<FixedErrorMessage>? = null

    fun setFixedErrorMessages(fixedErrorMessages: ArrayList<FixedErrorMessage>?) {
        fixedErrorMessagesList = fixedErrorMessages
    }
}
