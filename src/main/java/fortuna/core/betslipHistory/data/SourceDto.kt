package fortuna.core.betslipHistory.data

/**
 * Where a betslip was placed, as the history request filters it: pre-match or live sports betting.
 */
enum class SourceDto {
    SB_PREMATCH,
    SB_LIVE,
}
