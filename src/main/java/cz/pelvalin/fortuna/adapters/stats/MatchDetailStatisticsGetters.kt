package cz.pelvalin.fortuna.adapters.stats

import app.matchdetail.MatchDetailStatistics

// The Java getter forms of MatchDetailStatistics (built in Kotlin) that the futsal controller calls.

fun MatchDetailStatistics<*>.getFavoritesStats(): List<String> = favoritesStats

fun MatchDetailStatistics<*>.getCollapsedStats(): List<String> = collapsedStats

/** The match preview the statistics were loaded for: the match itself. */
val <T> MatchDetailStatistics<T>.matchPreviewView: T
    get() = match
