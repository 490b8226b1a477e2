/*
 * Maps one subgroup object in the price-list category JSON, with Gson filling the fields from
 * snake_case keys. Unlike the top-level group, parentId is never null here, so it always points to
 * an owning group.
 */
package com.weltarex.estet.api.model.price_list

import com.google.gson.annotations.SerializedName

data class PriceListCategoriesChildren(
    /** ID подгруппы. */
    @SerializedName("id") val id: Int,
    /** Название. */
    @SerializedName("title") val title: String,
    /** Подзаголовок. */
    @SerializedName("sub_title") val subTitle: String,
    /** IMG-путь к группе. */
    @SerializedName("image") val image: String,
    /** ID родителя. */
    @SerializedName("parent_id") val parentId: Int,
)
