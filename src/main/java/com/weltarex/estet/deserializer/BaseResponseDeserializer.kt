/*
 * Parses a single-item response with a new Gson that has no custom adapters, so it does not
 * re-enter this deserializer, then converts "error_messages" into FixedErrorMessage objects.
 * Failures while reading errors are ignored.
 */
package com.weltarex.estet.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.weltarex.estet.api.model.BaseResponse
import com.weltarex.estet.api.model.FixedErrorMessage
import java.lang.reflect.Type

class BaseResponseDeserializer : JsonDeserializer<BaseResponse<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): BaseResponse<*> {
        val response = Gson().fromJson<BaseResponse<*>>(json, typeOfT)
        try {
            val mainObject = json.asJsonObject
            val errorsArray = mainObject.getAsJsonArray("error_messages")
            // A missing or empty array leaves the response's fixed errors untouched.
            if (errorsArray != null && errorsArray.size() > 0) {
                val errors = ArrayList<FixedErrorMessage>()
                for (i in 0 until errorsArray.size()) {
                    val fieldErrors = ArrayList<String>()
                    var fieldName: String? = null
                    val errorObject = errorsArray[i].asJsonObject
                    // Each error object maps a field to an array of strings, and every string is
                    // appended to one list, with the last key that had a string used as its field.
                    for ((key, value) in errorObject.entrySet()) {
                        for (error in value.asJsonArray) {
                            fieldErrors.add(error.asJsonPrimitive.asString)
                            fieldName = key
                        }
                    }
                    // If no string was found, fieldName is null, this throws, and the caught
                    // exception drops all collected errors.
                    errors.add(FixedErrorMessage(fieldName!!, fieldErrors))
                }
                response.setFixedErrorMessages(errors)
            }
        } catch (e: Exception) {
        }
        return response
    }
}
