/*
 * Declares Const, a singleton object with no members.
 */
package com.weltarex.estet.utils

object Const
