package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.AliveApi
import melnotro.api.AliveService
import melnotro.lz.Function2
import melnotro.x30.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class AliveServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = AliveService::class
        // Keys start with the class's qualified name. With a null qualifier, the key is just
        // "melnotro.api.AliveService".
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? AliveService) ?: AliveService(scope.get<Retrofit>().create(AliveApi::class.java)).also { serviceCache[serviceName] = it }
        }
    }
}
