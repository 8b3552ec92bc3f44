/*
 * Assembles a SnackbarViewModel for Koin from five dependencies in the given scope: web messages,
 * user events, the cache of closed web messages, the Android version check and persistent data.
 * The parameter holder is unused, and each get fails at creation time if its type is not
 * registered.
 */
package cz.pelvalin.fortuna.di

import androidx.lifecycle.ViewModel
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.viewmodel.SnackbarViewModel
import app.home.AndroidVersionCheck
import app.home.WebMessageRepository
import app.preferences.WebMessageCache
import melnotro.userstate.UserEventsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SnackbarViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ViewModel = SnackbarViewModel(
        webMessageRepository = p1.get<WebMessageRepository>(),
        observeUserEvent = p1.get<UserEventsUseCase>(),
        closedWebMessagesStorage = p1.get<WebMessageCache>(),
        supportedOSVersionRepository = p1.get<AndroidVersionCheck>(),
        persistentData = p1.get<PersistentData>(),
    )
}
