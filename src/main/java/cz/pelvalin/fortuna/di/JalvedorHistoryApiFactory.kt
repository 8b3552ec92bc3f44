/*
 * Returns the BetslipHistoryApi proxy itself, not a wrapper, created once per key and then served
 * from serviceCache.
 */
package cz.pelvalin.fortuna.di

import fortuna.core.betslipHistory.data.BetslipHistoryApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class JalvedorHistoryApiFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = BetslipHistoryApi::class
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // The proxy comes from the Retrofit named "apiGatewayService". With qualifier "x" the key
        // is "fortuna.core.betslipHistory.data.BetslipHistoryApi_x", so each qualifier gets its
        // own proxy.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? BetslipHistoryApi) ?: scope.get<Retrofit>(named("apiGatewayService")).create(BetslipHistoryApi::class.java).also { serviceCache[serviceName] = it }
        }
    }
}
