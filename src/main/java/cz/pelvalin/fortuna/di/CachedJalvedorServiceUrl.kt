package cz.pelvalin.fortuna.di

import app.cms.chat.ConfigurationHolder
import app.util.withTrailingSlash
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CachedJalvedorServiceUrl(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        val cacheKey = "${String::class.qualifiedName}$suffix"

        return synchronized(serviceCache) {
            serviceCache[cacheKey] as? String ?: run {
                val configuration = ConfigurationHolder.configuration
                // Missing configuration or a missing "jalvedorService" endpoint falls back to
                // apiUrl. Whichever value is produced first stays cached for all later
                // resolutions.
                val result = configuration?.getEndpointUrl("jalvedorService")?.withTrailingSlash() ?: apiUrl
                serviceCache[cacheKey] = result
                result
            }
        }
    }
}
