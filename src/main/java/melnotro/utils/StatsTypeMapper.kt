package melnotro.utils

import app.util.SportResourceResolver
import cz.pelvalin.fortuna.model.statistics.sport.StatsType

/** Maps a sport code to the statistics type its screens are built for; null for other sports. */
object StatsTypeMapper {
    fun toStatsType(sport: String?): StatsType? = SportResourceResolver.toStatsType(sport)
}
