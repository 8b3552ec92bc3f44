package melnotro.statistics

/** The match preview under the package MarketsRepository imports it from. */
typealias MatchPreview<T> = melnotro.preview.MatchPreview<T>
