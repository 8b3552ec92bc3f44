package melnotro.futsal

/** A futsal match's statistics under the name MarketsStatisticsFragment and the futsal controller use. */
typealias FutsalMatch = melnotro.futsalstats.FutsalMatchStats
