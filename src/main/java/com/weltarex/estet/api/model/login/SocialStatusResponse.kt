package com.weltarex.estet.api.model.login

/**
 * No fields: callers only look at the envelope's error flag.
 */
class SocialStatusResponse
