package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.prematch.ObserveEventStartUseCase
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class ObserveEventStartDefinition : Lambda<ObserveEventStartUseCase>(2), Function2<Scope, a_2, ObserveEventStartUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ObserveEventStartUseCase {
        // The use case is returned as its concrete type. Its single dependency comes from the
        // scope.
        return ObserveEventStartUseCase(scope.get())
    }

    companion object {
        val instance = ObserveEventStartDefinition()
    }
}
