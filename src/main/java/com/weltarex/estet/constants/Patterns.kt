/*
 * Date and time pattern strings in Java date-pattern letters, used for server values and for
 * display.
 */
package com.weltarex.estet.constants

interface Patterns {

    companion object {
        /**
         * MMMM gives the full month name, so the text depends on the locale.
         */
        const val DATE_FORMAT = "dd MMMM"
        const val FULL_DATE_FORMAT = "dd.MM.yy"
        const val FULL_DATE = "yyyy-MM-dd HH:mm:ss"
        const val BONUS_DATE = "yyyy-MM-dd"
        const val DATE_PLUS_TIME = "d MMMM, HH:mm"
        const val TIME_FORMAT = "HH:mm"
        /**
         * Cyrillic letters are not pattern letters, so they pass through as literal text and only
         * mm is replaced.
         */
        const val SHORT_TIME = "mm мин."
        /**
         * H is not padded, so 1 hour 5 minutes gives "1 ч. 05 мин.".
         */
        const val LONG_TIME = "H ч. mm мин."
        const val DATE_SERVER_FORMAT = "dd/MM/yyyy"
        const val FULL_DATE_SERVER = "dd/MM/yyyy HH:mm"
        const val FULL_ONLY_DATE = "dd MM yyyy"
        const val NOTIFICATION_DATE = "dd MMM, HH:mm"
        const val NEW_FORMAT_FULL_DATE = "yyyy-MM-dd"
        const val NEW_FORMAT_TIME = "HH:mm:ss"
        const val NEW_FORMAT_FULL_DATE_TIME_WITHOUT_SECONDS = "yyyy-MM-dd HH:mm"

    }
}
