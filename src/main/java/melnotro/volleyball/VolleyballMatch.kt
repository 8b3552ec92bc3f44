package melnotro.volleyball

/** A volleyball match's statistics under the name MarketsStatisticsFragment and the volleyball controller use. */
typealias VolleyballMatch = melnotro.volleyballstats.VolleyballMatchStats
