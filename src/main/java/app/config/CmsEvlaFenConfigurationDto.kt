package app.config

/**
 * suggestedMarkets is nullable, so readers must handle a missing list, not just an empty one.
 */
data class CmsEvlaFenConfigurationDto(
    val suggestedMarkets: List<SuggestedMarketDto>?,
) {
    data class SuggestedMarketDto(
        val id: Int, val type: String, val value: String, val icon: String,
    )
}
