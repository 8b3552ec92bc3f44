/*
 * Supplies a JalvedorApi built on its own Retrofit derived from the scoped one, cached per
 * qualifier in the shared serviceCache under its lock.
 */
package cz.pelvalin.fortuna.di

import com.google.gson.GsonBuilder
import cz.pelvalin.fortuna.services.rest.api.JalvedorApi
import app.serialization.DateTimeAdapter
import org.koin.core.parameter.ParametersHolder
import app.cms.chat.ConfigurationHolder
import org.joda.time.DateTime
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class JalvedorApiFactory(private val qualifierName: String?) : (Scope, ParametersHolder) -> JalvedorApi {
    override fun invoke(scope: Scope, parameter: ParametersHolder): JalvedorApi {
        val key = JalvedorApi::class.simpleName + (qualifierName?.let { "_$it" } ?: "")
        // The lock covers both the lookup and the build, so concurrent resolutions with the same
        // key create one instance. The endpoint URL is read only on that first build, and later
        // configuration changes do not reach the cached API.
        synchronized(serviceCache) {
            val service = serviceCache[key] as? JalvedorApi
            // Derives a separate Retrofit from the shared one, switching the base URL to the
            // "jalvedorService" endpoint and adding a Gson converter that handles Joda DateTime.
            return service ?: scope.get<Retrofit>().newBuilder()
                .baseUrl(
                    ConfigurationHolder.configuration?.getEndpointUrl("jalvedorService").toString(),
                )
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
                            .create(),
                    ),
                )
                .build()
                .create(JalvedorApi::class.java)
                .also {
                    serviceCache[key] = it
                }
        }
    }
}
