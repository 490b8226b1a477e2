package com.weltarex.estet.api.model.price_list

import com.google.gson.annotations.SerializedName

/**
 * Top-level price-list category. parentId is nullable here, and children lists the nested
 * subgroups.
 */
data class PriceListCategoriesResponse(
    /** ID родительской группы. */
    @SerializedName("id") val id: Int,
    /** Название. */
    @SerializedName("title") val title: String,
    /** Подзаголовок. */
    @SerializedName("sub_title") val subTitle: String,
    /** IMG-путь к группе. */
    @SerializedName("image") val image: String,
    /** ID родителя. */
    @SerializedName("parent_id") val parentId: Int?,
    /** Дочерние группы. */
    @SerializedName("children") val children: List<PriceListCategoriesChildren>,
)
