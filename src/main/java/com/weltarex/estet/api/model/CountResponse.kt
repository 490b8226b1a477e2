/*
 * Gson model holding a single count value read from the count key.
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.SerializedName

data class CountResponse(@SerializedName("count") val count: Int)
