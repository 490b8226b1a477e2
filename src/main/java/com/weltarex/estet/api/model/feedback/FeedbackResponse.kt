/*
 * An empty type with no fields, used for a feedback response.
 */
package com.weltarex.estet.api.model.feedback

class FeedbackResponse
