package com.weltarex.estet.api.model.price_list

/**
 * A category's price rows have the same shape as PriceItem (id, title, description, image).
 */
typealias CategoryInfoResponse = PriceItem
