package com.weltarex.estet.api.model

/**
 * Session headers kept between requests; not sent as JSON.
 */
class RequestHeader {
    var token: String? = null
    var contentType: String? = null
    var requestedWith: String? = null
}
