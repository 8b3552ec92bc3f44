/*
 * Bundles the betting financials, alert and feature-toggle string lists, and the combi-stakes view
 * flag, none nullable.
 */
package app.config

data class CmsBettingConfigurationDto(
        val financial: BettingFinancialsDTO,
        val filteredAlerts: List<String>,
        val featureToggle: List<String>,
        val hasCombiStakesAdvancedView: Boolean
)
