/*
 * Holds one price entry's id, title, description and image string, with no JSON mapping.
 */
package com.weltarex.estet.api.model.price_list

data class PriceItem(
    val id: Int,
    val title: String,
    val description: String,
    val image: String
)
