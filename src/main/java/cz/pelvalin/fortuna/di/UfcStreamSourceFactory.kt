/*
 * Koin factory that builds a UfcStreamSource around the LiveService resolved from the scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.service.LiveService
import app.home.UfcStreamSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UfcStreamSourceFactory : Function2<Scope, ParametersHolder, UfcStreamSource> {
    /**
     * The explicit type argument pins the lookup to LiveService.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UfcStreamSource(scope.get<LiveService>())
}
