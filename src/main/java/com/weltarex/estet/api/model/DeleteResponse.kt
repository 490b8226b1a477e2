/*
 * Declares an empty class that carries no fields or methods.
 */
package com.weltarex.estet.api.model

class DeleteResponse
