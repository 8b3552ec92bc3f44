package melnotro.averagescore

import app.cms.chat.ConfigurationHolder

data class AverageScoreRow(
    val name: Map<String, String>? = null,
    val avgFor: Int = 0,
    val avgAgainst: Int = 0,
    val avgTotal: Int = 0,
    val rank: Int = 0,
    var canAnimate: Boolean = true
) {
    /** Name for the configured live locale, or null while no configuration is loaded. */
    fun localizedName(): String? {
        return if (ConfigurationHolder.isConfiguration()) {
            // A locale absent from the map yields null; no other locale is tried as a fallback.
            name?.get(ConfigurationHolder.configuration?.liveLocale)
        } else {
            null
        }
    }
}
