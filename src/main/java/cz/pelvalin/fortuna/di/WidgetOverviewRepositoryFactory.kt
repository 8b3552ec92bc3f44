/*
 * Builds a WidgetOverviewRepositoryImpl from eight dependencies, each resolved from the Koin scope
 * by the type of its named parameter. The parameters holder is unused, and a missing definition
 * makes get throw during invoke.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.WidgetOverviewRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WidgetOverviewRepositoryFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = WidgetOverviewRepositoryImpl(
        appDispatchers = scope.get(),
        configuration = scope.get(),
        liveService = scope.get(),
        userRepository = scope.get(),
        string = scope.get(),
        translationsRepository = scope.get(),
        loadFavoriteMatchesUseCase = scope.get(),
        isSmartOddsEnabled = scope.get(),
    )
}
