package melnotro.config

import app.config.AppConfiguration
import app.config.PrematchConfig
import app.contracts.ConfigProvider

/**
 * The prematch limits from the app configuration's structure; the defaults when it sets none.
 */
class ConfigProviderImpl(
    private val configuration: AppConfiguration,
) : ConfigProvider {
    override fun getConfig(): PrematchConfig = configuration.appStructure?.prematch ?: PrematchConfig()
}
