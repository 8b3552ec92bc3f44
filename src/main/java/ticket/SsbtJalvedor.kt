package ticket

import app.jalvedor.data.BonusesSummary
import fortuna.core.jalvedor.model.navipro.SalesChannel
import fortuna.core.jalvedor.model.navipro.SsbtCurrency
import fortuna.core.jalvedor.model.navipro.SsbtResult
import fortuna.core.jalvedor.model.navipro.SsbtTicketType
import melnotro.ssbt.SsbtGroup
import melnotro.ssbt.SsbtLeg
import org.joda.time.DateTime

/**
 * A ticket placed at a self-service betting terminal, as the ticket check service returns it.
 * Every field may be missing, so each is nullable.
 */
data class SsbtJalvedor(
    val id: String? = null,
    val shortCode: String? = null,
    val type: SsbtTicketType? = null,
    val result: SsbtResult? = null,
    val salesChannel: SalesChannel? = null,
    val currency: SsbtCurrency? = null,
    val groups: List<SsbtGroup>? = null,
    val legs: List<SsbtLeg>? = null,
    val payin: Double? = null,
    val stakeTotal: Double? = null,
    val oddsTotal: Double? = null,
    val grossWin: Double? = null,
    val potentialWinning: Double? = null,
    val placementProcessingFeeRate: Double? = null,
    val placementProcessingFeeAmount: Double? = null,
    val placementTime: DateTime? = null,
    val evaluatedTime: DateTime? = null,
    val payoutTime: DateTime? = null,
    val customerUsername: String? = null,
    val bonusesSummary: BonusesSummary? = null,
    val product: fortuna.core.jalvedor.model.navipro.SsbtProduct? = null,
)
