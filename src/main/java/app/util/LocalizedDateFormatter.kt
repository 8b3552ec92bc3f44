/*
 * Formats Joda DateTime values as display strings for the DateFormatter interface by handing dates
 * and times to TimeFormatter, passing the translations repository along for times.
 */
package app.util

import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.TimeFormatter
import app.brand.BrandLoader
import melnotro.datetime.DateFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

internal class LocalizedDateFormatter(
    loadBrand: BrandLoader,
    private val translations: TranslationsRepository
) : DateFormatter {
    /**
     * The locale is built from the brand's language code alone, with no country part.
     */
    private val locale: Locale = Locale(loadBrand.loadBrand().language)
    private val dateFormat: SimpleDateFormat = with(
        DateFormat.getDateInstance(
            DateFormat.SHORT,
            locale
        ) as SimpleDateFormat
    ) {
        // Puts the full weekday name (EEEE) in front of the locale's short date pattern.
        SimpleDateFormat("EEEE ${toPattern()}", locale)
    }

    override fun formatDate(date: DateTime): String {
        // The fixed d.M.yyyy pattern ignores the locale, and a null result from TimeFormatter
        // becomes an empty string.
        return TimeFormatter.formatDateTime("d.M.yyyy", date) ?: ""
    }

    override fun formatTime(date: DateTime): String {
        return TimeFormatter.formatDateAndTime(translations, date)
    }
}
