/*
 * Builds a LiveDetailViewModel from four values supplied by the caller plus nine dependencies
 * resolved from the scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.LiveDetailViewModel
import app.config.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveDetailViewModelFactory : (Scope, ParametersHolder) -> LiveDetailViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LiveDetailViewModel {
        // Parameters are read by position, so callers must pass match id (Int), remaining-time
        // flag (Boolean), topic code (String) and AppConfiguration in this order; a missing or
        // mistyped value makes Koin fail.
        val matchId = parametersHolder.component1<Int>()
        val useRemainingTime = parametersHolder.component2<Boolean>()
        val topicCode = parametersHolder.component3<String>()
        val config = parametersHolder.component4<AppConfiguration>()

        // The call values fill the first four constructor slots and the scope fills the rest by
        // type.
        return LiveDetailViewModel(
            matchId,
            useRemainingTime,
            topicCode,
            config,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
