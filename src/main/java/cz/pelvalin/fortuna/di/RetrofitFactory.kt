/*
 * Builds the Retrofit instance through NetworkFactory.createRetrofit and caches it in serviceCache
 * per qualifier. The arguments passed are a "default" binding, the "restEndpoint" binding, custom
 * deserializers for LiveMatch and LiveStreamBase, a calendar converter factory and an
 * error-mapping call adapter factory.
 */
package cz.pelvalin.fortuna.di

import app.network2.NetworkFactory
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import melnotro.network.ErrorMappingCallAdapterFactory
import melnotro.network3.CalendarConverterFactory
import app.livestream.LiveStreamBase
import app.livestream.LiveStreamDeserializer
import app.sport.live.LiveMatchDeserializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class RetrofitFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        val internalIdentifier = "${Retrofit::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            return serviceCache[internalIdentifier] as? Retrofit
                ?: scope.get<NetworkFactory>().createRetrofit(
                    scope.get(named("default")),
                    scope.get(named("restEndpoint")),
                    mapOf(
                        LiveMatch::class.java to LiveMatchDeserializer(),
                        LiveStreamBase::class.java to LiveStreamDeserializer()
                    ),
                    listOf(CalendarConverterFactory(scope.get())),
                    listOf(ErrorMappingCallAdapterFactory())
                )
                    .also { serviceCache[internalIdentifier] = it }
        }
    }
}
