package melnotro.data

import app.config.AppConfiguration
import fortuna.feature.home.model.FooterUrl
import melnotro.home.FooterUrlResolver

/**
 * The home footer's links are the configuration's external URLs under the footer keys (as the
 * legacy home page opens them). A key the configuration lacks gives an empty string.
 */
class FooterUrlResolverImpl(private val configuration: AppConfiguration) : FooterUrlResolver {

    override fun resolve(footerUrl: FooterUrl): String {
        val key = when (footerUrl) {
            FooterUrl.ANPC -> AppConfiguration.URL_ANPC
            FooterUrl.JOC -> AppConfiguration.URL_JOC
            FooterUrl.ONJN -> AppConfiguration.URL_ONJN
            FooterUrl.PLUS18 -> AppConfiguration.URL_PLUS18
        }
        return configuration.getExternalUrl(key).orEmpty()
    }
}
