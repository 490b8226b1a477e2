package com.weltarex.estet.api.model

/**
 * One entry of "error_messages": the field name and its messages.
 */
class FixedErrorMessage(val fieldName: String, val values: List<String>)
