package melnotro.statistics

/**
 * MarketsRepository's name for a match's statistics answer (a PreviewState: MatchMarkets and the other sports'
 * results), the second half of the match detail header.
 */
typealias MatchPreview<T> = melnotro.matchpreview2.PreviewState<T>
