/*
 * Koin definition for ObserveEventStartUseCase, which receives one dependency looked up by type in
 * the requesting scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.prematch.ObserveEventStartUseCase
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class ObserveEventStartDefinition : Lambda<ObserveEventStartUseCase>(2), Function2<Scope, ParametersHolder, ObserveEventStartUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ObserveEventStartUseCase {
        // The parameters argument is unused, and a missing definition for the dependency makes
        // this lookup throw.
        return ObserveEventStartUseCase(scope.get())
    }

    companion object {
        val instance = ObserveEventStartDefinition()
    }
}
