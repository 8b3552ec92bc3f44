/*
 * Formats and parses dates and times by mapping a fixed set of pattern keys to locale-styled
 * java.text formatters, some of which rewrite the locale's pattern first. getFormat copies a key's
 * template with LocalConfig.timeZone and caches that copy per key, while formatMillis uses the
 * template as built. The relative-day helpers compare day starts with today's start to choose a
 * translated "today" or "tomorrow" label or a formatted date. The date-and-time helpers then add
 * two spaces and a short time.
 */
package cz.pelvalin.fortuna.utils

import android.annotation.SuppressLint
import android.text.format.DateUtils
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

object TimeFormatter {

    /** The `TimeFormatter.instance` form its Kotlin and Java callers use. */
    @JvmField val instance: TimeFormatter = this

    /**
     * Only when the template is a SimpleDateFormat is its pattern passed through adjustPattern and
     * rebuilt in the default locale. Any other DateFormat is used as it is, and adjustPattern is
     * ignored.
     */
    data class Format(
        val template: DateFormat,
        val timeZone: TimeZone? = null,
        val adjustPattern: (String) -> String = { it }
    ) {
        private val formatter = (template as? SimpleDateFormat)
            ?.let { it.toPattern() }
            ?.run(adjustPattern)
            ?.let { SimpleDateFormat(it, Locale.getDefault()) }
            ?: template

        // With no zone given, the formatter keeps the default time zone it was created with.
        init {
            if (timeZone != null) {
                formatter.timeZone = timeZone
            }
        }

        fun formatDate(date: Date?): String? = date?.let { formatter.format(it) }

        fun formatMillis(millis: Long?): String? = millis?.let { formatter.format(Date(millis)) }

        // A string that doesn't match the pattern gives null rather than an exception.
        fun parse(input: String): Date? = try {
            formatter.parse(input)
        } catch (ex: ParseException) {
            null
        }

        companion object {
            /**
             * Removes each run of y together with any adjacent "-", "," or "/" separators, but not
             * dots. So "yyyy-MM-dd" becomes "MM-dd" and "dd.MM.yy" becomes "dd.MM.".
             */
            fun stripYears(pattern: String): String = Regex("(y+(( )*[-,/])*)|(([-,/]?( )*)*y+)").replace(pattern, "")
        }
    }

    /**
     * These values are lookup keys. Except for FORMAT_YEAR, whose value is also its real pattern,
     * the output follows the locale's SHORT or MEDIUM style and not the literal string.
     */
    const val FORMAT_HOUR_24 = "HH:mm"
    const val FORMAT_HOUR_24_WITH_SECOND = "HH:mm:ss"
    const val FORMAT_DATE_NO_YEAR = "dd.MM."
    const val FORMAT_DATE_YEAR = "dd.MM.yyy"
    const val FORMAT_DATE_WITHOUT_LEADING_ZEROS = "d.M.yyyy"
    const val FORMAT_YEAR = "yyy"
    const val FORMAT_DATE_WITHOUT_YEAR_TIME = "dd.MM. HH:mm"
    const val FORMAT_DATE_WITH_DAY_NAME_DATE_TIME = "E dd.MM.YYYY HH:mm"

    /**
     * Keyed like formatterTemplates; entries are added by getFormat and never removed, so each key
     * keeps the zone read on its first use.
     */
    private val formatCache = HashMap<String, Format>()

    /**
     * Built once when the object is first used, so every pattern reflects the default locale at
     * that moment.
     */
    @SuppressLint("ConstantLocale")
    private val formatterTemplates = mapOf(
        FORMAT_HOUR_24 to Format(DateFormat.getTimeInstance(DateFormat.SHORT)),
        FORMAT_HOUR_24_WITH_SECOND to Format(DateFormat.getTimeInstance(DateFormat.MEDIUM)),
        FORMAT_DATE_NO_YEAR to Format(DateFormat.getDateInstance(DateFormat.SHORT), adjustPattern = Format.Companion::stripYears),
        FORMAT_DATE_YEAR to Format(DateFormat.getDateInstance(DateFormat.SHORT)),
        FORMAT_DATE_WITHOUT_LEADING_ZEROS to Format(DateFormat.getDateInstance(DateFormat.SHORT), adjustPattern = {
            it.replace("(?<!M)MM(?!M)".toRegex(), "M")
                .replace("(?<!d)dd(?!d)".toRegex(), "d")

        }),
        FORMAT_YEAR to Format(SimpleDateFormat(FORMAT_YEAR, Locale.getDefault())),
        FORMAT_DATE_WITHOUT_YEAR_TIME to Format(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT), adjustPattern = Format.Companion::stripYears),
        FORMAT_DATE_WITH_DAY_NAME_DATE_TIME to Format(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT), adjustPattern = { "EEEE $it" })
    )

    /** A countdown's remaining seconds as minutes and seconds: 75 becomes "01:15". */
    fun formatRemainingSeconds(seconds: Int): String =
        "${padTwoDigits((seconds / 60).toString())}:${padTwoDigits((seconds % 60).toString())}"

    /**
     * Only one-character strings are padded. An empty string gives "00", and longer ones such as
     * "123" or "-5" pass through unchanged.
     */
    fun padTwoDigits(value: String): String = when {
        value.length == 1 -> "0$value"
        value.isEmpty() -> "00"
        else -> value
    }

    /**
     * Uses the template directly, so no LocalConfig zone is applied. An unknown key gives null
     * here, whereas getFormat throws.
     */
    fun formatMillis(pattern: String, millis: Long): String? = formatterTemplates[pattern]?.formatMillis(millis)

    fun formatDateTime(pattern: String, time: DateTime?): String? = time?.let {
        getFormat(pattern).formatDate(it.toDate())
    }

    /**
     * Midnight in the device's default zone, not in LocalConfig.timeZone.
     */
    fun startOfDay(millis: Long): Date = Calendar.getInstance().also {
        it.timeInMillis = millis
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * copy reruns the constructor, so the pattern is rebuilt and the zone is set on a fresh
     * formatter. A key missing from formatterTemplates throws NullPointerException at !!.
     */
    fun getFormat(s: String): Format = formatCache[s] ?: run {
        val formatter = formatterTemplates[s]!!.copy(timeZone = LocalConfig.timeZone)
        formatter.apply {
            formatCache[s] = this
        }
    }

    /**
     * Subtracts the LocalConfig zone's current offset in whole hours. At +2 h, "10" becomes "8"
     * and "1" becomes "-1", with no wrap. TimeUnit.convert truncates, so a +5:30 offset counts as
     * 5, and non-numeric input throws NumberFormatException.
     */
    fun toServerHour(localHour: String): String {
        val time = DateTime()
        val timezoneOffset = LocalConfig.timeZone.getOffset(time.millis)
        val offsetHours = TimeUnit.HOURS.convert(timezoneOffset.toLong(), TimeUnit.MILLISECONDS).toInt()
        return (localHour.toInt() - offsetHours).toString()
    }

    /**
     * Reads value in the server zone and prints it with the cached output format in the
     * LocalConfig zone. An unparsable value gives null.
     */
    fun convertDatePattern(value: String, inputPattern: String, outputPattern: String): String? {
        return try {
            val format = Format(SimpleDateFormat(inputPattern, Locale.getDefault()), LocalConfig.serverTimeZone)
            getFormat(outputPattern).formatDate(format.parse(value))
        } catch (ex: ParseException) {
            null
        }
    }

    /**
     * Gives the label or date, two spaces, then the short time; a null time gives "".
     */
    fun formatDateAndTime(tm: TranslationsRepository, time: DateTime?): String {
        return time?.let {
            formatRelativeDate(tm, time) + "  " + getFormat(FORMAT_HOUR_24).formatDate(it.toDate())
        }.orEmpty()
    }

    fun formatDateTimeWithPattern(tm: TranslationsRepository, time: DateTime?, datePattern: String): String {
        return time?.let {
            formatRelativeDay(tm, time, datePattern) + "  " + getFormat(FORMAT_HOUR_24).formatDate(it.toDate())
        }.orEmpty()
    }

    fun formatRelativeDate(tm: TranslationsRepository, time: DateTime?): String {
        return formatRelativeDay(tm, time, FORMAT_DATE_YEAR)
    }

    /**
     * Both day starts are taken in the default zone. For example, 09:30 tomorrow has the same
     * start as today's start plus one day, so it gives "tomorrow". Yesterday and every other day
     * fall through to the date format.
     */
    fun formatRelativeDay(tm: TranslationsRepository, time: DateTime?, pattern: String): String {
        return time?.let {
            val startOfRequestedDay = startOfDay(it.millis)
            val startOfCurrent = startOfDay(System.currentTimeMillis())
            var result: String = ""

            if (startOfRequestedDay == startOfCurrent) {
                result = tm.getTranslation("today")
            } else {
                // Calendar.add rolls across month ends, so 31 January plus one day is 1 February.
                Calendar.getInstance().also {
                    it.time = startOfCurrent
                    it.add(Calendar.DAY_OF_MONTH, 1)
                }.let { calendar ->
                    if (calendar.time == startOfRequestedDay) {
                        result = tm.getTranslation("tomorrow")
                    } else {
                        // Formats the original instant rather than its day start.
                        result = getFormat(pattern).formatMillis(it.millis) ?: ""
                    }
                }
            }
            result
        }.orEmpty()
    }

    fun Int.toTwoDigits(): String {
        return padTwoDigits(toString())
    }

    /**
     * DateUtils prints MM:SS under an hour and H:MM:SS from an hour up, so 3725 becomes "1:02:05".
     */
    fun formatElapsedTime2(seconds: Int): String {
        return DateUtils.formatElapsedTime(seconds.toLong())
    }
}
