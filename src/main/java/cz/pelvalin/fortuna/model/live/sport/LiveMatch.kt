/*
 * Base type for live match data of any sport, with shared fields such as id, stream details, start
 * time and status. Display texts come from per-site localized entries: getI18N picks one by site
 * key, and name, team names and getTitle read from it. Sport subclasses add their own scores and
 * may override server and collapsed scores.
 */
package cz.pelvalin.fortuna.model.live.sport

import android.text.Html
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.live.stream.LiveStreamType
import cz.pelvalin.fortuna.model.live.stream.StreamMediaType
import cz.pelvalin.fortuna.model.statistics.MatchTrackerData
import org.joda.time.DateTime

/**
 * Properties with private setters can be read but not assigned from outside this class.
 */
abstract class LiveMatch(val mirrorReflex: Boolean? = null) {
    var id: Int = 0
        private set
    var stream: Boolean = false
        private set
    var streamProvider: LiveStreamType? = null
        private set
    var channel: Int = 0
        private set
    val sport: String = ""
    val secondsRemaining: Int? = 0
    /**
     * Copies secondsRemaining once during initialization, so the two start equal but are not
     * linked afterwards.
     */
    val timer: Int? = secondsRemaining
    private var i18Ns: I18nEntries? = null
    /**
     * Returns the value of the first entry whose key equals the site, with CP mapped to RO; null
     * if entries are missing or none match.
     */
    fun getI18N(site: String): I18nText? {
        // The "CP" site uses the Romanian texts
        val siteCode = if (site == "CP") "RO" else site
        return i18Ns?.entry?.filter {
            it.key == siteCode
        }?.getOrNull(0)?.value
    }

    /**
     * Falls back to an empty string when no text exists for LocalConfig.site.
     */
    val name: String
        get() = getI18N(LocalConfig.site)?.name ?: ""

    val team1Name: String
        get() = getI18N(LocalConfig.site)?.team1Name ?: ""

    val team2Name: String
        get() = getI18N(LocalConfig.site)?.team2Name ?: ""

    val timeRemaining: String = ""
    var analysis: Boolean = false
        private set
    /**
     * Turns the HTML gameTime into plain text; with a non-blank separator it keeps only the part
     * before the first comma, so "A, B" with separator "X" gives "A, X". Returns empty when there
     * is no gameTime.
     */
    open fun getTitle(site: String, separator: String? = null): String {
        return getI18N(site)?.overviewData?.gameTime
                ?.let {
                    if (separator.isNullOrBlank()) {
                        Html.fromHtml(it).toString()
                    } else {
                        Html.fromHtml(it).toString()
                                .split(",").get(0) + ", " + separator
                    }
                }
                ?: ""
    }
    var betradar: Boolean = false
        private set
    var start: DateTime? = null
        private set
    var status: Status? = null
        private set
    var matchTrackerData: MatchTrackerData? = null
        private set
    var prematchItem: Int? = null
        private set
    var prematchStatsActive: Boolean? = null
        private set
    /**
     * A null prematchStatsActive counts as false.
     */
    val statsActive: Boolean
        get() = prematchStatsActive == true
    var matchTracker: Boolean = false
        private set
    /**
     * True for any baseball match, for tennis with a nonzero double-fault or check count, for
     * volleyball with a nonzero timeout or serving-error count, and for PROGAMING only when this
     * is a LiveEsportMoba with both turret counts set.
     */
    val hasAppendix: Boolean
        get() {
            val isTennis = sport == "TENNIS"
            val isVolleyball = sport == "VOLLEYBALL"
            val isBaseball = sport == "BASEBALL"
            val tennisFault = isTennis && (this as LiveTennis).let {
                it.team1DoubleFault != 0.toByte() || it.team2DoubleFault != 0.toByte() || it.team1Check != 0.toByte() || it.team2Check != 0.toByte()
            }
            val volleyballFault = isVolleyball && (this as LiveVolleyball).let {
                it.team1Timeout != 0.toByte() || it.team2Timeout != 0.toByte() || it.team1ServingErrors != 0.toByte() || it.team2ServingErrors != 0.toByte()
            }
            val progaming = (sport == "PROGAMING") && (this as? LiveEsportMoba)?.let {
                it.team1TurretsDestroyed != null && it.team2TurretsDestroyed != null
            } ?: false
            return tennisFault || volleyballFault || isBaseball || progaming
        }
    var esportType: String? = null
        private set
    open val team1CollapsedScore: String? = null
    open val team2CollapsedScore: String? = null
    var clockStopped: Boolean = false
        private set
    /**
     * The base class reports UNDEFINED; subclasses can override it to return TEAM1 or TEAM2.
     */
    open val server: Byte
        get() = UNDEFINED

    /**
     * isEnded is true only for CLOSED and ARCHIVED.
     */
    enum class Status(val isEnded: Boolean = false) {
        PENDING,
        RUNNING,
        CLOSED(true),
        ARCHIVED(true);
    }

    class I18nEntries {
        var entry: List<I18nEntry>? = null
            private set
    }

    class I18nText {
        var name: String? = null
            private set
        var score: String? = null
            private set
        var team1Name: String? = null
            private set
        var team2Name: String? = null
            private set
        var overviewData: OverviewData? = null
            private set
    }

    /**
     * As an inner class, each instance needs an enclosing LiveMatch.
     */
    inner class OverviewData {
        var gameTime: String? = null
            private set
    }

    class I18nEntry {
        var key: String? = null
            private set
        var value: I18nText? = null
            private set
    }

    companion object {
        const val TEAM1: Byte = 1
        const val TEAM2: Byte = 2
        const val UNDEFINED: Byte = 0
    }

    var streamMediaType: StreamMediaType? = null
        private set

}
