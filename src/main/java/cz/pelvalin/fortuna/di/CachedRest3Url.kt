/*
 * Works out the base URL of the REST3 service once per qualifier, inside serviceCache's lock. The
 * first value is kept for all later resolutions. The key is "kotlin.String" with "_" and the
 * qualifier appended when one is given.
 */
package cz.pelvalin.fortuna.di

import app.cms.chat.ConfigurationHolder
import app.util.withTrailingSlash
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Cached URL for the REST3 service, resolved from [ConfigurationHolder] with fallback.
 */
class CachedRest3Url(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        val cacheKey = "${String::class.qualifiedName}$suffix"

        return synchronized(serviceCache) {
            serviceCache[cacheKey] as? String ?: run {
                val configuration = ConfigurationHolder.configuration
                // The URL falls back to a fixed literal when there is no configuration or it has
                // no "rest3" endpoint. Only the configured value goes through withTrailingSlash.
                val result = configuration?.getEndpointUrl("rest3")?.withTrailingSlash() ?: "https://betting.example/restapi/"
                // Because the value is cached here, a configuration loaded after the first
                // resolution does not change the URL.
                serviceCache[cacheKey] = result
                result
            }
        }
    }
}
