package melnotro.ssbt

import fortuna.core.jalvedor.model.jalvedor.LegResult
import org.joda.time.DateTime

/** One leg of a self-service terminal ticket, as the ticket check service returns it. */
data class SsbtLeg(
    val live: Boolean? = null,
    val sportCategory: String? = null,
    val sportName: String? = null,
    val tournamentName: String? = null,
    val fixtureName: String? = null,
    val startTime: DateTime? = null,
    val marketName: String? = null,
    val selectionName: String? = null,
    val oddsPlaced: Double? = null,
    val result: LegResult? = null,
    val marketOutcomeResult: String? = null,
)
