package com.weltarex.estet.api.model.register

/**
 * No fields: a successful registration is followed by a login.
 */
class RegisterResponse
