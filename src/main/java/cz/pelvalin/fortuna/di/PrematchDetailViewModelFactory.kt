/*
 * Builds a PrematchDetailViewModelImpl for one event. It reads the event id and an optional
 * sportcast id from the call-site parameters, passes both straight to the constructor, and uses
 * the event id to resolve a per-event dependency. Every other argument comes from the scope by
 * type, with one looked up under the "feature_pelladex" qualifier.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.prematch.PrematchDetailViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object PrematchDetailViewModelFactory : (Scope, ParametersHolder) -> PrematchDetailViewModelImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): PrematchDetailViewModelImpl {
        // The first parameter must be a String. The second is read by position and becomes null
        // when absent, so parametersOf("42") gives event id "42" and a null sportcast id.
        val eventId: String = params.get(); val sportcastId = params.values.getOrNull(1) as String?

        return PrematchDetailViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get { parametersOf(eventId) },
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            eventId,
            scope.get(named("feature_pelladex")),
            sportcastId
        )
    }
}
