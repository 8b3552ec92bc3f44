package melnotro.volleyballstats

import melnotro.matchpreview2.MatchPreviewState
import melnotro.overunder.DorbeZo

/**
 * A volleyball match's statistics as TrefikStatsApi answers them: the common match payload plus the
 * over/under duel that VolleyballMarketsController reads.
 */
class VolleyballMatchStats(
    val dorbeZo: DorbeZo? = null,
) : MatchPreviewState()
