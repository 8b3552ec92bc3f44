package fortuna.core.betslipHistory.data

/** Where the betslips of a history request were placed. */
enum class SalesChannelDto {
    ONLINE,
    RETAIL,
}
