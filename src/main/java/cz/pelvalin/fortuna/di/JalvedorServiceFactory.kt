package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.api.BasicJalvedorApi
import cz.pelvalin.fortuna.services.rest.api.JalvedorApi
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class JalvedorServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = JalvedorService::class
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // Built once per key, so later calls skip all lookups. JalvedorApi comes from the Retrofit
        // named "jalvedorService", not the default one. A missing binding throws before anything is
        // cached.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? JalvedorService) ?: JalvedorService(
                scope.get<Retrofit>(named("jalvedorService")).create(JalvedorApi::class.java),
                scope.get<BasicJalvedorApi>(),
                scope.get(),
                scope.get<UserRepository>()
            ).also { serviceCache[serviceName] = it }
        }
    }
}
