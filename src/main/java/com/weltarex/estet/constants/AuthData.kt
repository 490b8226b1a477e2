/*
 * Header names set on requests: the auth token header, X-Requested-With and Content-Type.
 */
package com.weltarex.estet.constants

interface AuthData {

    companion object {
        const val HEADER_TOKEN = "token"
        const val HEADER_X_REQUESTED_WITH = "X-Requested-With"
        const val HEADER_CONTENT = "Content-Type"
    }

}
