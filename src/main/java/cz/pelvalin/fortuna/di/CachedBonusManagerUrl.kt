/*
 * Works out the bonus manager base URL once per qualifier and caches it as a String in
 * serviceCache under that map's lock. Every later Koin resolution gets the same value back.
 */
package cz.pelvalin.fortuna.di

import app.cms.chat.ConfigurationHolder
import app.util.withTrailingSlash
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CachedBonusManagerUrl(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        val cacheKey = "${String::class.qualifiedName}$suffix"

        return synchronized(serviceCache) {
            serviceCache[cacheKey] as? String ?: run {
                val configuration = ConfigurationHolder.configuration
                // The URL falls back to apiUrl when there is no configuration yet or it has no
                // "bonusManager" endpoint. Only the configured URL goes through withTrailingSlash.
                val result = configuration?.getEndpointUrl("bonusManager")?.withTrailingSlash() ?: apiUrl
                // The first result is kept for good, so a configuration that arrives later is
                // never picked up.
                serviceCache[cacheKey] = result
                result
            }
        }
    }
}
