/*
 * Creates one WebViewCookieJar per qualifier from a dependency that Koin resolves by type, and
 * caches it in serviceCache.
 */
package cz.pelvalin.fortuna.di

import app.network2.WebViewCookieJar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WebViewCookieJarFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, WebViewCookieJar> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebViewCookieJar {
        val internalIdentifier = "${WebViewCookieJar::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            // For example, a null qualifier uses the bare qualified class name as the key, while
            // "a" appends "_a", giving two separate jars.
            return serviceCache[internalIdentifier] as? WebViewCookieJar ?: WebViewCookieJar(scope.get())
                .also { serviceCache[internalIdentifier] = it }
        }
    }
}
