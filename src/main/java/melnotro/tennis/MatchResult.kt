/*
 * Describes one past match and derives display strings from its raw date. The dayMonth and year
 * properties both pass the same date through TimeFormatter, converting from API_DATE_FORMAT to a
 * shorter output pattern. Both return an empty string when date is null.
 */
package melnotro.tennis

import cz.pelvalin.fortuna.model.statistics.sport.enums.MatchSideType
import cz.pelvalin.fortuna.model.statistics.sport.enums.ResultType
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType
import cz.pelvalin.fortuna.utils.TimeFormatter

data class MatchResult(
        val surfaceType: SurfaceType = SurfaceType.UNKNOWN,
        val score: MatchScore? = null,
        val winner: MatchSideType? = null,
        val resultFlag: ResultType? = null,
        val date: String? = null,
        val homeName: String = "",
        val awayName: String = "",
        val tournamentInfo: String = ""
) {

    data class MatchScore(
            val sets: String? = null,
            val gems: String? = null
    ) {
        override fun toString() = "Score(sets=$sets, gems=$gems)"
    }

    /**
     * This getter runs again on every read and is not part of equals or hashCode, because it is a
     * body property. A null date skips the formatter and yields an empty string.
     */
    val dayMonth: String
        get() = date?.let {
            TimeFormatter.instance.convertDatePattern(it, API_DATE_FORMAT, DAY_MONTH_DATE_FORMAT)
        } ?: ""

    /**
     * This follows the same path as dayMonth; only the output pattern differs.
     */
    val year: String
        get() = date?.let {
            TimeFormatter.instance.convertDatePattern(it, API_DATE_FORMAT, YEAR_DATE_FORMAT)
        } ?: ""

    override fun toString(): String {
        return "TennisMatchInfoResult(surfaceType=$surfaceType, score=$score, winner=$winner, resultFlag=$resultFlag, " +
                "date=$date, homeName=$homeName, awayName=$awayName, tournamentInfo=$tournamentInfo)"
    }

    companion object {
        const val API_DATE_FORMAT = "dd.MM.yyy"
        const val DAY_MONTH_DATE_FORMAT = "dd.MM."
        const val YEAR_DATE_FORMAT = "yyy"
    }
}
