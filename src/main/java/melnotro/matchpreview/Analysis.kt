/*
 * Holds one match-preview analysis with optional body, author, timestamp and markets; the
 * timestamp is read from the "dateZonedTime" JSON key and shown through two formatted getters.
 */
package melnotro.matchpreview

import com.google.gson.annotations.SerializedName

import cz.pelvalin.fortuna.utils.TimeFormatter

import fortuna.core.odds.data.MarketItem

import org.joda.time.DateTime

data class Analysis(
    val title: String,
    val body: String?,
    val author: String?,
    @SerializedName("dateZonedTime")
    private val dateTime: DateTime?,
    val markets: List<MarketItem>?
) {
    /**
     * Formatted again on each read; an empty string replaces a null formatter result.
     */
    val formattedDate: String get() {
        return TimeFormatter.instance.formatDateTime("d.M.yyyy", dateTime).orEmpty()
    }

    val formattedTime: String get() {
        return TimeFormatter.instance.formatDateTime("HH:mm", dateTime).orEmpty()
    }
}
