package fortuna.feature.prematch.ui

import melnotro.odds2.OddBetParams
import melnotro.odds2.OddMatrixState

/**
 * One market card of the prematch offer tab: its odds, the optional stake split bar and whether
 * it starts expanded.
 */
data class PrematchCardState(
    val title: String,
    val matrixState: OddMatrixState,
    val hasStakeSplitInfo: Boolean,
    val stakeSplitText: String,
    val onClick: (OddBetParams) -> Unit,
    val onLongClick: (OddBetParams) -> Unit,
    val stakeSplitTitle: String,
    val stakeSplit: List<StakeSplit>,
    val startsExpanded: Boolean,
) {
    sealed class StakeSplit {
        data class EmptyStakeSplit(val label: String) : StakeSplit()

        data class NotEmpty(
            val buttonTitle: String,
            val percentage: Double,
            val stake: Double,
            val foregroundColor: ForegroundColor,
        ) : StakeSplit() {
            enum class ForegroundColor {
                CONTEXT_INFO_DARKER,
                CONTEXT_SECONDARY_DARKER,
                CONTEXT_PRIMARY,
            }
        }
    }
}
