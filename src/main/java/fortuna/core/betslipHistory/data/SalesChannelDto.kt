package fortuna.core.betslipHistory.data

/**
 * The sales channel filter of the history request. No caller sets one yet (the request passes null),
 * so no channel is named here.
 */
enum class SalesChannelDto
