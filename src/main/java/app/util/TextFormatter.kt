/*
 * Builds display text for Android views. It joins subtitle parts with " | " and colours the market
 * value, assembles team pairings with drawable icons placed by ImageSpan, and picks translated
 * expiration messages by days remaining. It also formats numbers with chosen separators,
 * highlights a search match while ignoring case and diacritics, and checks a URI's host against an
 * allow-list. The object holds no state, so every result comes from the arguments alone.
 * appendTeams and appendPairWithIcons delegate to appendTeamsWithIcons, the decimal helpers
 * delegate to formatDecimalWith, and hasText is the shared test for whether a value is present.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView

import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TimeFormatter

import androidx.core.content.ContextCompat

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

object TextFormatter {

    /**
     * Appends the present pieces in the fixed order marketValue, part1, part2, part3, with " | "
     * only between pieces that are present; for example null, "A", "", "C" gives "A | C".
     */
    fun buildSubtitle(
        context: Context,
        marketValue: String?,
        part1: String?,
        part2: String?,
        part3: String?
    ): Spannable {
        val result = SpannableStringBuilder()

        // hasText rejects null, empty and the literal "null", so the !! below cannot throw.
        if (marketValue.hasText()) {
            val spannable = SpannableString(marketValue)
            // Only the market value gets the marketValueColor span; the later parts are appended
            // as plain text.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.marketValueColor)),
                0,
                marketValue!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            result.append(spannable)
        }

        if (part1.hasText()) {
            // The separator is written only when something already precedes it, so the result
            // never starts with " | ".
            if (result.isNotEmpty()) {
                result.append(" | ")
            }
            result.append(part1)
        }

        if (part2.hasText()) {
            if (result.isNotEmpty()) {
                result.append(" | ")
            }
            result.append(part2)
        }

        if (part3.hasText()) {
            if (result.isNotEmpty()) {
                result.append(" | ")
            }
            result.append(part3)
        }
        return result
    }

    /**
     * Format data like this:
     * Chapecoense/Real Journa [icon] Real Madrid/Copn
     */
    fun appendTeams(
        context: Context,
        builder: SpannableStringBuilder,
        aTeamName: String?,
        aTeamShortName: String?,
        hTeamName: String?,
        hTeamShortName: String?,
    ) : SpannableStringBuilder =
        appendTeamsWithIcons(context, builder, aTeamName, aTeamShortName, hTeamName, hTeamShortName, false, false)

    /**
     * Format data like this:
     * Chapecoense/Real Journa [icon] Real Madrid/Copn [audio/live icons]
     */
    fun appendTeamsWithIcons(
        activity: Context,
        target: SpannableStringBuilder,
        aTeamName: String?,
        aTeamShortName: String?,
        hTeamName: String?,
        hTeamShortName: String?,
        live: Boolean,
        audio: Boolean
    ) : SpannableStringBuilder {
        // Blank names, including the text "null", become null here so each branch below only has
        // to test for null.
        val validATeamName = aTeamName?.takeIf { it.hasText() }
        val validATeamShortName = aTeamShortName?.takeIf { it.hasText() }
        val validHTeamName = hTeamName?.takeIf { it.hasText() }
        val validHTeamShortName = hTeamShortName?.takeIf { it.hasText() }

        // The caller's builder is cleared, which drops its old text and spans, and then it is
        // filled and returned as the result.
        target.clear()
        // The away side is shown as "name/short" when both are present, or as whichever one exists
        // alone.
        if (validATeamName != null) {
            target.append(validATeamName)
            if (validATeamShortName != null) {
                target.append("/").append(validATeamShortName)
            }
        } else if (validATeamShortName != null) {
            target.append(validATeamShortName)
        }

        // The versus icon is added only when a home part follows and some away text precedes it.
        if (validHTeamName != null || validHTeamShortName != null) {
            var currentLength = target.length
            if (currentLength > 0) {
                // Appends space, no-break space, space, and the ImageSpan covers only the middle
                // char (currentLength+1 to +2), so the icon replaces the no-break space and is
                // padded on both sides; with "Slavia" (length 6) the span is 7..8. Flag 1 in
                // ImageSpan is ALIGN_BASELINE.
                target.append(" \u00A0 ").setSpan(
                    ImageSpan(activity, R.drawable.ic_versus, 1),
                    currentLength + 1,
                    currentLength + 2,
                    0
                )
            }
            if (validHTeamName != null) {
                target.append(validHTeamName)
                if (validHTeamShortName != null) {
                    target.append("/").append(validHTeamShortName)
                }
            } else {
                // Reaching this branch means the home name is null, so the condition above
                // guarantees the short name is non-null.
                target.append(validHTeamShortName)
            }
        }

        // The audio icon comes before the live icon, and each one is skipped when the text is
        // still empty; the live check sees the length after any audio icon was added.
        if (audio) {
            val currentLength = target.length
            if (currentLength > 0) {
                target.append(" \u00A0 ").setSpan(
                    ImageSpan(activity, R.drawable.ic_audiostream_small, 1),
                    currentLength + 1,
                    currentLength + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (live) {
            val currentLength = target.length
            if (currentLength > 0) {
                target.append(" \u00A0 ").setSpan(
                    ImageSpan(activity, R.drawable.ic_livestream_small, 1),
                    currentLength + 1,
                    currentLength + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return target
    }

    /**
     * Upper-cases the date and time from TimeFormatter and appends " | liveTime" whenever liveTime
     * is not null, so an empty liveTime still adds the separator.
     */
    fun formatUpperTime(translations: TranslationsRepository, startTime: DateTime?, liveTime: String?): String {
        val time =
            TimeFormatter.formatDateAndTime(translations, startTime).uppercase()
        return if (liveTime != null) "$time | $liveTime" else time
    }

    fun expirationMessage(
        paymentDate: DateTime?,
        translations: TranslationsRepository
    ): String {
        // A null payment date becomes 0, which selects the general message below.
        val paymentDateMillis = (paymentDate?.millis ?: 0L)
        val currentDate = Calendar.getInstance()
        return when {
            paymentDateMillis == 0L -> {
                translations.getTranslation("account.expiration.snackbar.general")
            }

            // Any moment already past counts as "today".
            paymentDateMillis < currentDate.timeInMillis -> {
                val todayText =
                    translations.getTranslation("account.expiration.snackbar.today")
                translations.format(
                    "account.expiration.snackbar",
                    " $todayText"
                )
            }

            else -> {
                val currentDate = Calendar.getInstance()
                val remainingMillis = paymentDateMillis - currentDate.timeInMillis
                // Whole days are floored and then 1 is added, so less than 24 h left gives 1
                // ("tomorrow"), 36 h gives 2, and more than 30 days falls back to the general
                // message.
                val remainingDays = TimeUnit.MILLISECONDS.toDays(remainingMillis) + 1
                when {
                    remainingDays == 1L -> {
                        val tomorrowText =
                            translations.getTranslation("account.expiration.snackbar.tomorrow")
                        translations.format(
                            "account.expiration.snackbar",
                            " $tomorrowText"
                        )
                    }

                    remainingDays > 30L -> {
                        translations.getTranslation("account.expiration.snackbar.general")
                    }

                    else -> {
                        // The day phrase from formatWithCount gets a leading space and is passed
                        // into the shared "account.expiration.snackbar" text, just like the today
                        // and tomorrow words.
                        translations.format(
                            "account.expiration.snackbar",
                            " ${
                                translations.formatWithCount(
                                    "account.expiration.snackbar.day",
                                    remainingDays.toInt(),
                                    remainingDays.toInt()
                                )
                            }"
                        )
                    }
                }
            }
        }
    }

    /**
     * Cuts to limit characters and then appends the ellipsis, so the result can be limit +
     * ellipsis.length long; for example "Barcelona" with "…" and 3 gives "Bar…". Null and short
     * strings are returned unchanged.
     */
    fun String?.ellipsize(ellipsis: String, limit: Int) =
        if (this != null && this.length > limit) {
            this.substring(0, limit) + ellipsis
        } else {
            this
        }

    /**
     * Treats the literal text "null" as absent, along with null and "".
     */
    fun String?.hasText() = this != null && this.isNotEmpty() && this != "null"

    /** formatNumberWithSpaces for callers that pass the number (TextFormatter.formatNumberWithSpaces(n)). */
    @JvmName("formatNumber")
    fun formatNumberWithSpaces(number: Int): String = number.formatNumberWithSpaces()

    /** The same for the marathon's prize amounts, whole units. */
    @JvmName("formatAmount")
    fun formatNumberWithSpaces(number: Double): String = number.toInt().formatNumberWithSpaces()

    /** Format integer to string as 1 000 000 */
    fun Int.formatNumberWithSpaces(): String =
        with(NumberFormat.getInstance(Locale.US) as DecimalFormat) {
            // DecimalFormat returns a copy of its symbols, so the changed copy must be set back on
            // the next line or the space separator would not apply; 1234567 gives "1 234 567".
            val otherSymbols = decimalFormatSymbols.apply {
                groupingSeparator = ' '
            }
            decimalFormatSymbols = otherSymbols
            format(this@formatNumberWithSpaces.toLong())
        }

    /** Format string to card number form as 5 783 271 829 381 */
    fun String?.formatCardNumber(): String {
        // Only a 13-char string is split, into blocks of 1-3-3-3-3, so "5783271829381" gives "5
        // 783 271 829 381"; any other length or null gives "".
        return if (this != null && this.length == 13) {
            val firstBlock = this.substring(0, 1)
            val secondBlock = this.substring(1, 4)
            val thirdBlock = this.substring(4, 7)
            val fourthBlock = this.substring(7, 10)
            val fifthBlock = this.substring(10)

            "$firstBlock $secondBlock $thirdBlock $fourthBlock $fifthBlock"
        } else {
            ""
        }
    }

    /**
     * Joins only the parts that pass hasText, for example "A".joinNonEmpty("null", "-") gives "A";
     * if neither passes, the result is "".
     */
    fun String?.joinNonEmpty(other: String?, joint: String) = when {
        this.hasText() && other.hasText() -> "$this$joint$other"
        this.hasText() -> this
        other.hasText() -> other
        else -> ""
    }

    /**
     * Passes null short names, so only the full names and the optional icons appear.
     */
    fun appendPairWithIcons(
        context: Context,
        builder: SpannableStringBuilder,
        aTeamName: String?,
        hTeamName: String?,
        live: Boolean,
        audio: Boolean
    ) : SpannableStringBuilder =
        appendTeamsWithIcons(context, builder, aTeamName, null, hTeamName, null, live, audio)

    /**
     * NFD splits accented letters into a base letter plus combining marks, and \p{M} removes those
     * marks, so "Plzeň" becomes "Plzen".
     */
    fun removeDiacritics(itemTitle: String): String =
        Normalizer.normalize(itemTitle, Normalizer.Form.NFD).replace("\\p{M}".toRegex(), "")

    /**
     * Matches on the lowercased titles with diacritics removed, then applies the found index and
     * searchedText.length as offsets in the original itemTitle. The two colour arguments are
     * resource ids resolved through ContextCompat.
     */
    fun highlightSearchedText(
        context: Context,
        titleTextView: TextView,
        itemTitle: String,
        searchedText: String,
        searchedTextColor: Int,
        otherTextColor: Int
    ) {

        val itemTitleWithoutDiacritics = removeDiacritics(itemTitle)
        val searchedTextWithoutDiacritics = removeDiacritics(searchedText)
        val spannableTitle = SpannableString(itemTitle)
        val searchedTextIndex =
            itemTitleWithoutDiacritics.lowercase(Locale.getDefault())
                .indexOf(searchedTextWithoutDiacritics.lowercase(Locale.getDefault()))
        if (searchedTextIndex != -1) {
            spannableTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, searchedTextColor)),
                searchedTextIndex,
                searchedTextIndex + searchedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The leading and trailing parts are coloured only when they are non-empty.
            if (searchedTextIndex > 0) {
                spannableTitle.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, otherTextColor)),
                    0,
                    searchedTextIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (searchedTextIndex + searchedText.length < itemTitle.length) {
                spannableTitle.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, otherTextColor)),
                    searchedTextIndex + searchedText.length,
                    itemTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The title is always set, without spans when there is no match.
        titleTextView.text = spannableTitle
    }

    /**
     * Checks whether given uri is among the allowed
     * @param allowedAddresses list of allowed addresses
     * @param uri uri that we want to check
     * @return true when the given uri is allowed
     */
    fun isAllowedUri(allowedAddresses: List<String>, uri: Uri): Boolean {
        // A URI without a host is never allowed.
        val fullHost = uri.host ?: return false
        allowedAddresses
            .filter { it.isNotEmpty() }
            .forEach { allowed ->
                var allowedString = allowed

                var uriAllowed = false
                // A "*." marker is removed, and the entry then matches the domain itself and any
                // of its subdomains.
                val wildcard = allowedString.contains("*.")
                if (wildcard) {
                    allowedString = allowedString.replace("*.", "")
                }
                // An entry with no scheme, such as a bare domain, parses with a null host, so the
                // checked URI's scheme is prefixed to make the domain readable as a host.
                if (Uri.parse(allowedString).host == null) {
                    allowedString = "${uri.scheme}://$allowedString"
                }
                val allowedUri = Uri.parse(allowedString)
                // An entry with a path or a query requires the whole URI to equal it unless it is
                // a wildcard; a host-only entry compares hosts only.
                val full = allowedUri.path?.isNotEmpty() == true || allowedUri.query != null
                if (full) {
                    uriAllowed = when {
                        wildcard && allowedUri.host != null -> hostMatchesDomain(fullHost, allowedUri.host!!)
                        else -> uri == allowedUri
                    }
                } else {
                    uriAllowed = when {
                        wildcard && allowedUri.host != null -> hostMatchesDomain(fullHost, allowedUri.host!!)
                        else -> fullHost == allowedUri.host
                    }
                }
                // The first matching entry ends the search, and empty entries were filtered out
                // before the loop.
                if (uriAllowed) return true
            }
        return false
    }

    private fun hostMatchesDomain(host: String, domain: String): Boolean =
        host == domain || host.endsWith(".$domain")

    /**
     * Formatter for decimal values.
     * Supported:
     * * forcing decimals in a value
     * * changing the separation char
     * * adding grouping comma
     */
    fun Double.formatDecimalWith(
        groupingSeparator: Char? = null,
        decimalSeparator: Char = '.',
        forceDecimals: Boolean = false
    ): String {
        // Builds the DecimalFormat pattern step by step: "#," is added only when a grouping
        // separator is given, and ".00" only when decimals are forced or there is a positive
        // fraction.
        var number = ""
        val wholePart = this.toLong()
        // Starts from the default locale's symbols; only the separators that the pattern uses are
        // overridden.
        val symbols = DecimalFormatSymbols()
        groupingSeparator?.let {
            symbols.groupingSeparator = it
            number += "#,"
        }
        number += "##0"
        // 1234.5 with ' ' gives the pattern "#,##0.00" and the text "1 234.50", while 12.0 without
        // forcing gives "12".
        if (forceDecimals || (this - wholePart) > 0) {
            symbols.decimalSeparator = decimalSeparator
            number += ".00"
        }
        return DecimalFormat(number).also { it.decimalFormatSymbols = symbols }.format(this)
    }

    /** All country number format */
    fun Double.formatDecimal(forceDecimals: Boolean): String {
        // Uses no grouping and '.' as the decimal separator.
        return formatDecimalWith(forceDecimals = forceDecimals)
    }

    /** formatDecimal for callers that pass the value. */
    @JvmName("formatDecimalOf")
    fun formatDecimal(value: Double, forceDecimals: Boolean): String = value.formatDecimal(forceDecimals)

    /** formatDecimalWith's defaults for callers that pass the value. */
    @JvmName("formatDecimalWithOf")
    fun formatDecimalWith(value: Double): String = value.formatDecimalWith()

    /** formatDecimalSpaced for callers that pass the value. */
    @JvmName("formatDecimalSpacedOf")
    fun formatDecimalSpaced(value: Double, groupingSpaces: Boolean, forceDecimals: Boolean): String =
        value.formatDecimalSpaced(groupingSpaces, forceDecimals)

    /** Optionally grouped with spaces: 1 000 */
    fun Double.formatDecimalSpaced(groupingSpaces: Boolean, forceDecimals: Boolean): String {
        // Uses space grouping only when groupingSpaces is set; the decimal separator is always
        // '.'.
        return formatDecimalWith(
            groupingSeparator = if (groupingSpaces) ' ' else null,
            decimalSeparator = '.',
            forceDecimals = forceDecimals
        )
    }

}
