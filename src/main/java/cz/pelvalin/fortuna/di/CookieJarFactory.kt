/*
 * Binds OkHttp's CookieJar to the WebViewCookieJar instance that Koin resolves, and caches it per
 * qualifier in serviceCache so later CookieJar requests get that same object.
 */
package cz.pelvalin.fortuna.di

import app.network2.WebViewCookieJar
import okhttp3.CookieJar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CookieJarFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, CookieJar> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CookieJar {
        val internalIdentifier = "${CookieJar::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            // No wrapping happens here: the returned jar is the resolved WebViewCookieJar, viewed
            // as a CookieJar.
            return serviceCache[internalIdentifier] as? CookieJar ?: scope.get<WebViewCookieJar>()
                .also { serviceCache[internalIdentifier] = it }
        }
    }
}
