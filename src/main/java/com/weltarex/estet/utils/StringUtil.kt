/*
 * Turns server timestamps and date strings into display text, formats durations and prices, maps
 * server status codes to Russian messages, and puts HTML into a TextView. Most parse functions
 * share one shape: they parse the input with one pattern from Patterns, format it with another,
 * and return null when the input is null or a ParseException is thrown. That exception is printed
 * and not rethrown. Each call builds its own SimpleDateFormat instances, so calls share no
 * formatter state.
 */
package com.weltarex.estet.utils

import android.content.Context
import android.text.Html
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.weltarex.estet.constants.Patterns

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object StringUtil {

    /**
     * Takes epoch seconds. A moment on the current day becomes abbreviated relative text; any
     * other day uses the short date format for the context's locale.
     */
    fun getDateString(context: Context, datetime: Long): String {
        // Date needs milliseconds, so the seconds are scaled; for example, 1,700,000,000 becomes
        // 1,700,000,000,000.
        val date = Date(datetime * 1000L)

        return if (DateUtils.isToday(date.time)) {
            // A minimum resolution of one second lets spans under a minute be reported in seconds
            // instead of being rounded up to minutes.
            DateUtils.getRelativeTimeSpanString(
                date.time, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString()
        } else {
            DateFormat.getDateFormat(context).format(date)
        }
    }

    /**
     * Re-formats a FULL_DATE string into DATE_FORMAT. Null input and unparseable input both give
     * null.
     */
    fun parseDateString(date: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.FULL_DATE)
        var parsed: String? = null
        try {
            // The elvis return leaves the function before parse runs, so a null date never reaches
            // the formatter.
            val parsedDate = inputFormat.parse(date ?: return null)
            val outputFormat = SimpleDateFormat(Patterns.DATE_FORMAT)
            parsed = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsed
    }

    fun parseFullDateString(date: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.FULL_DATE)
        var parsed: String? = null
        try {
            val parsedDate = inputFormat.parse(date ?: return null)
            val outputFormat = SimpleDateFormat(Patterns.FULL_DATE_FORMAT)
            parsed = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsed
    }

    fun parseDateStringSql(date: String?): String? {

        // Unlike its siblings, this function returns an empty string for null or empty input. A
        // non-empty string that fails to parse still gives null.
        if (date == null || date.isEmpty()) return ""

        val inputFormat = SimpleDateFormat(Patterns.DATE_SERVER_FORMAT)
        var parsed: String? = null
        try {
            val parsedDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(Patterns.DATE_FORMAT)
            parsed = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsed
    }

    /**
     * Same flow as parseDateString, but the output uses DATE_PLUS_TIME.
     */
    fun parseNewsDateString(date: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.FULL_DATE)
        var parsed: String? = null
        try {
            val parsedDate = inputFormat.parse(date ?: return null)
            val outputFormat = SimpleDateFormat(Patterns.DATE_PLUS_TIME)
            parsed = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsed
    }

    /**
     * Keeps only the time part of a FULL_DATE string, formatted with TIME_FORMAT.
     */
    fun parseTimeString(date: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.FULL_DATE)
        var parsed: String? = null
        try {
            val parsedDate = inputFormat.parse(date ?: return null)
            val outputFormat = SimpleDateFormat(Patterns.TIME_FORMAT)
            parsed = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsed
    }

    /**
     * Builds "from - to" from two FULL_DATE strings, each reduced to TIME_FORMAT. If either input
     * is null or fails to parse, the whole result is null.
     */
    fun parseTimePeriodString(dateFrom: String?, dateTo: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.FULL_DATE)
        var parsed: String? = null
        try {
            val parsedFrom = inputFormat.parse(dateFrom ?: return null)
            val parsedTo = inputFormat.parse(dateTo ?: return null)
            val timeFrom = SimpleDateFormat(Patterns.TIME_FORMAT).format(parsedFrom)
            val timeTo = SimpleDateFormat(Patterns.TIME_FORMAT).format(parsedTo)
            parsed = "$timeFrom - $timeTo"
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return parsed
    }

    /**
     * Same as parseTimePeriodString, but both inputs are parsed with NEW_FORMAT_TIME instead of
     * FULL_DATE.
     */
    fun parseNewFormatTimePeriodString(dateFrom: String?, dateTo: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.NEW_FORMAT_TIME)
        var parsed: String? = null
        try {
            val parsedFrom = inputFormat.parse(dateFrom ?: return null)
            val parsedTo = inputFormat.parse(dateTo ?: return null)
            val timeFrom = SimpleDateFormat(Patterns.TIME_FORMAT).format(parsedFrom)
            val timeTo = SimpleDateFormat(Patterns.TIME_FORMAT).format(parsedTo)
            parsed = "$timeFrom - $timeTo"
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return parsed
    }

    /**
     * Reads NEW_FORMAT_FULL_DATE and writes DATE_FORMAT, giving the same output pattern as
     * parseDateString from a different input pattern.
     */
    fun parseNewFormatDateString(date: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.NEW_FORMAT_FULL_DATE)
        var parsed: String? = null
        try {
            val parsedDate = inputFormat.parse(date ?: return null)
            val outputFormat = SimpleDateFormat(Patterns.DATE_FORMAT)
            parsed = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsed
    }

    /**
     * Formats a FULL_DATE string with NOTIFICATION_DATE.
     */
    fun parseNotificationsFormatDateString(date: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.FULL_DATE)
        var parsed: String? = null
        try {
            val parsedDate = inputFormat.parse(date ?: return null)
            val outputFormat = SimpleDateFormat(Patterns.NOTIFICATION_DATE)
            parsed = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsed
    }

    /**
     * Produces the same NOTIFICATION_DATE output, but reads input with
     * NEW_FORMAT_FULL_DATE_TIME_WITHOUT_SECONDS.
     */
    fun parseNotificationsFormatDateTimeWithoutSecs(date: String?): String? {
        val inputFormat = SimpleDateFormat(Patterns.NEW_FORMAT_FULL_DATE_TIME_WITHOUT_SECONDS)
        var parsed: String? = null
        try {
            val parsedDate = inputFormat.parse(date ?: return null)
            val outputFormat = SimpleDateFormat(Patterns.NOTIFICATION_DATE)
            parsed = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsed
    }

    /**
     * Example: 3725 gives hours 1, minutes 2, seconds 5, so the result is "01:02:05". For 125,
     * hours is 0 and is left out, giving "02:05".
     */
    fun secondsToTime(totalSecs: Int): String {
        val hours = totalSecs / 3600
        // Taking the remainder by 3600 first removes whole hours, which keeps minutes in 0..59 for
        // non-negative input.
        val minutes = totalSecs % 3600 / 60
        val seconds = totalSecs % 60

        var timeString = ""
        if (hours != 0) {
            timeString += String.format("%02d:", hours)
        }
        // The minutes field is always written, so 59 seconds gives "00:59".
        timeString += String.format("%02d:", minutes)
        timeString += String.format("%02d", seconds)

        return timeString
    }

    /**
     * Adds the relative path exactly as given after a fixed base address ending in a slash.
     */
    fun fixImageUrl(url: String): String {
        return "https://app-server.example/$url"
    }

    /**
     * String.format uses the default locale, so the decimal separator follows the device; for
     * example, 12.5 gives "£ 12.50" or "£ 12,50".
     */
    fun fixPrice(price: Double): String {
        return String.format("£ %.2f", price)
    }

    /**
     * Takes epoch seconds. For today it shows the short time only; for any other day it shows
     * short date plus time. It uses the default java.text locale rather than the Context-based
     * format used in getDateString.
     */
    fun getTimeString(dateVal: Long): String {
        val date = Date(dateVal * 1000L) // *1000 is to convert seconds to milliseconds

        return if (DateUtils.isToday(date.time))
            java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(date)
        else
            java.text.DateFormat.getDateTimeInstance(
                java.text.DateFormat.SHORT,
                java.text.DateFormat.SHORT
            ).format(date)
    }

    /**
     * Matching is exact and case-sensitive. Any code not listed is returned unchanged, so
     * untranslated server codes still reach the user as raw text.
     */
    fun serverStringConverter(serverMessage: String): String {
        var result = serverMessage
        when (serverMessage) {
            "TOKEN_NOT_EXISTS" -> result = "Токен не существует"
            "ACCOUNT_NOT_FOUND" -> result = "Аккаунт не найден"
            "BUSY_COUNT_UNAVAILABLE" -> result = "Количество участников максимальное"
            "CARD_ALREADY_TAKEN" -> result = "Карта уже зарегистрирована"
            "CARD_NOT_FOUND" -> result = "Такого номера карты не существует"
            "CLIENT_NOT_FOUND" -> result = "Клиент не найдет"
            "TOKEN_ALREADY_ATTACHED" -> result = "Токен уже привязан"
            "DATE_TIME_WRONG" -> result = "Неправильный формат даты"
            "EMAIL_ALREADY_USED" -> result = "Введенный email уже используеться"
            "GROUPS_CANT_BE_OBTAINED" -> result = "Нельзя получить группы"
            "MASTERS_CANT_BE_OBTAINED" -> result = "Нельзя получить мастеров"
            "NO_ENOUGH_PERMISSIONS" -> result = "У Вас недостаточно прав для этого действия"
            "PHONE_ALREADY_USED" -> result = "Данный телефон уже используеться"
            "PLAYER_ID_EXISTS" -> result = "Токен для пушей уже существует"
            "SCHEDULE_CANT_BE_OBTAINED" -> result = "Нельзя получить расписание"
            "WRONG_CREDENTIALS" -> result = "Вы неверно ввели логин или пароль"
            "WRONG_CODE" -> result = "Неправильный код"
            "WRONG_RESET_METHOD" -> result = "Неправильный метод сброса"
            "THROTTLE_1_MIN" -> result = "повторите попытку через 1 минуту"
            "THROTTLE_5_DAY" -> result = "пять попыток в день исчерпаны, завтра"
        }

        return result
    }

    /**
     * Parses the markup into styled text with Html.fromHtml.
     */
    fun setHtmlText(tv: TextView, html: String?) {
        val text = Html.fromHtml(html)

        tv.text = text
        // Without LinkMovementMethod, links in the spanned text would show but not respond to
        // taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }
}
