/*
 * Declares an empty class whose type alone identifies the event.
 */
package com.weltarex.estet.model.event

class TokenExpiredEvent
