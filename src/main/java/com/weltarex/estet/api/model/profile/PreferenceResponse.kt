package com.weltarex.estet.api.model.profile

/**
 * No fields: the answer to a preference change carries nothing the app reads.
 */
class PreferenceResponse
