package app.home.model2

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * A marathon (betting challenge) as the CMS sends it. The percentages feed the player and day rings.
 */
data class Marathon2(
    val id: String? = null,
    val title: String? = null,
    val totalPrize: Double? = null,
    val minimalPrize: Double? = null,
    val approxPrize: Double? = null,
    val minimalStake: Double? = null,
    val start: DateTime? = null,
    val showStart: Boolean? = null,
    val end: DateTime? = null,
    val showEnd: Boolean? = null,
    val showTimeChart: Boolean? = null,
    val picture: String? = null,
    val players: Int? = null,
    val showPlayers: Boolean? = null,
    val playersTotal: Int? = null,
    val showPlayersTotal: Boolean? = null,
    val showPlayerChart: Boolean? = null,
    val info: String? = null,
    val clientQualified: Boolean? = null,
    val remainingJokers: Int? = null,
) : Parcelable {
    /** Whether the rings animate when bound. */
    var isEnabledAnimation: Boolean = true

    /** Players still in, as a percentage of all players; null without both counts. */
    val remainingPlayersPercent: Int?
        get() {
            val remaining = players ?: return null
            val total = playersTotal ?: return null
            return if (total <= 0) null else remaining * 100 / total
        }

    /** Whole days from now to the end; null without an end. */
    fun remainingDays(now: DateTime): Int? {
        val end = end ?: return null
        return if (end.isBefore(now)) 0 else Days.daysBetween(now, end).days
    }

    /** The days left as a percentage of the marathon's length; null without a start and an end. */
    fun remainingDaysPercent(now: DateTime): Int? {
        val start = start ?: return null
        val end = end ?: return null
        val total = Days.daysBetween(start, end).days
        val left = remainingDays(now) ?: return null
        return if (total <= 0) null else left * 100 / total
    }

    // Parcelable: the marathon detail screen gets it in its arguments.

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(
            id, title, totalPrize, minimalPrize, approxPrize, minimalStake, start, showStart, end, showEnd,
            showTimeChart, picture, players, showPlayers, playersTotal, showPlayersTotal, showPlayerChart, info,
            clientQualified, remainingJokers,
        ).forEach { dest.writeValue(it) }
        dest.writeValue(isEnabledAnimation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marathon2> = object : Parcelable.Creator<Marathon2> {
            override fun createFromParcel(source: Parcel): Marathon2 {
                val loader = Marathon2::class.java.classLoader
                fun <T> next(): T? = @Suppress("UNCHECKED_CAST") (source.readValue(loader) as T?)
                return Marathon2(
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                ).apply { isEnabledAnimation = next<Boolean>() ?: true }
            }

            override fun newArray(size: Int): Array<Marathon2?> = arrayOfNulls(size)
        }
    }
}
