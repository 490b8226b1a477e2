/*
 * Maps one page of a paginated news list from JSON. data holds the items, while currentPage,
 * lastPage, nextPageUrl and total are public for paging. The other pagination fields are private,
 * and only Gson's reflection sets them.
 */
package com.weltarex.estet.api.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsResponse {

    @SerializedName("current_page")
    @Expose
    val currentPage: Int? = null

    @SerializedName("data")
    @Expose
    var data: List<OneNews>? = null

    @SerializedName("first_page_url")
    @Expose
    private val firstPageUrl: String? = null

    @SerializedName("from")
    @Expose
    private val from: Int? = null

    @SerializedName("last_page")
    @Expose
    val lastPage: Int? = null

    @SerializedName("last_page_url")
    @Expose
    private val lastPageUrl: String? = null

    /**
     * Declared as Any, so Gson stores whatever JSON value arrives, such as a String for a text
     * URL, or null when the key is missing.
     */
    @SerializedName("next_page_url")
    @Expose
    val nextPageUrl: Any? = null

    @SerializedName("path")
    @Expose
    private val path: String? = null

    @SerializedName("per_page")
    @Expose
    private val perPage: Int? = null

    @SerializedName("prev_page_url")
    @Expose
    private val prevPageUrl: Any? = null

    @SerializedName("to")
    @Expose
    private val to: Int? = null

    @SerializedName("total")
    @Expose
    val total: Int? = null
}
