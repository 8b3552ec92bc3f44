package fortuna.feature.evlaFen.presentation

/** Which top tickets list a screen shows: the biggest wins or the nearest misses. */
enum class TopType {
    WINNERS,
    LOSERS,
}
