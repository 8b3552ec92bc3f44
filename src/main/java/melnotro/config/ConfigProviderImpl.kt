package melnotro.config

import app.config.AppConfiguration
import app.config.PrematchConfig
import app.contracts.ConfigProvider
import melnotro.sports.SportsConfig

/**
 * The ConfigProvider prematchModule provides: the prematch limits of the app configuration's
 * structure (PrematchConfig's defaults when the configuration has none).
 */
class ConfigProviderImpl(private val configuration: AppConfiguration) : ConfigProvider {
    override fun getConfig(): SportsConfig {
        val prematch = configuration.appStructure?.prematch ?: PrematchConfig()
        return SportsConfig(prematch.maxPopularSports, prematch.maxPopularLeagues, prematch.maxDefaultExpanded)
    }
}
