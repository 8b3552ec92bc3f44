/*
 * Supplies the SportsbookmobileApi interface directly as a Retrofit proxy, reusing the cached one
 * for a repeated qualifier.
 */
package cz.pelvalin.fortuna.di

import fortuna.core.generated.api.SportsbookmobileApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class SportsbookmobileApiFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = SportsbookmobileApi::class
        // A null qualifier gives "fortuna.core.generated.api.SportsbookmobileApi". Qualifier "b"
        // appends "_b" to that name and gets a separate cache entry.
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? SportsbookmobileApi) ?: scope.get<Retrofit>().create(SportsbookmobileApi::class.java).also { serviceCache[serviceName] = it }
        }
    }
}
