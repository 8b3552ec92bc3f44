/*
 * Binds NetworkFactory to NetworkClientFactory as a single, the one factory that creates every
 * OkHttpClient and Retrofit defined in this package.
 */
package cz.pelvalin.fortuna.di

import app.network2.NetworkClientFactory
import app.network2.NetworkFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkFactoryDefinition : (Scope, ParametersHolder) -> NetworkFactory {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NetworkFactory {
        return NetworkClientFactory()
    }
}
