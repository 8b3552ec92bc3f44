package fortuna.core.betslipHistory.data

/** Which offer a history request covers (the repository asks for prematch and live). */
enum class SourceDto {
    SB_PREMATCH,
    SB_LIVE,
}
