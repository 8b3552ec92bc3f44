/*
 * The lookup runs once, inside serviceCache's lock, and is keyed by the String class name plus the
 * optional qualifier. For example, qualifier "cms" gives "kotlin.String_cms". After that, the
 * cached value is returned unchanged on every resolution.
 */
package cz.pelvalin.fortuna.di

import app.cms.chat.ConfigurationHolder
import app.util.withTrailingSlash
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Cached CMS URL, resolved from [ConfigurationHolder] with fallback.
 */
class CachedCmsUrl(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        val cacheKey = "${String::class.qualifiedName}$suffix"

        return synchronized(serviceCache) {
            serviceCache[cacheKey] as? String ?: run {
                val configuration = ConfigurationHolder.configuration
                // The fallback appends "restapi/" straight onto apiUrl with no slash in between.
                // It is used when the configuration is null or lacks a "cms" endpoint.
                val result = configuration?.getEndpointUrl("cms")?.withTrailingSlash() ?: "${apiUrl}restapi/"
                serviceCache[cacheKey] = result
                result
            }
        }
    }
}
