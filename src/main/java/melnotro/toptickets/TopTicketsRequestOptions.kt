package melnotro.toptickets

/** What the top tickets are asked for: the time span, the countries and the language. */
data class TopTicketsRequestOptions(
    val timeFilter: String,
    val country: List<String> = emptyList(),
    val language: String = "",
) {
    val timeSpan: String get() = timeFilter
}
