package melnotro.futsalstats

import melnotro.matchpreview2.MatchPreviewState

/**
 * A futsal match's statistics as TrefikStatsApi answers them: the preview, duel, previous and next
 * matches and tables of every match payload, and nothing of its own (the futsal controller reads
 * no more).
 */
class FutsalMatchStats : MatchPreviewState()
