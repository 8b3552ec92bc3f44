package cz.pelvalin.fortuna.di

import app.home.OverviewRepositoryImpl2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OverviewRepositoryImplFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Same wiring as the widget overview factory but without liveService; injection parameters are
     * ignored.
     */
    @Suppress("LongParameterList")
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = OverviewRepositoryImpl2(
        dispatcherProvider = scope.get(),
        appConfiguration = scope.get(),
        userRepository = scope.get(),
        localisationService = scope.get(),
        translationsRepository = scope.get(),
        widgetSettings = scope.get(),
        smartOddsChecker = scope.get(),
    )
}
