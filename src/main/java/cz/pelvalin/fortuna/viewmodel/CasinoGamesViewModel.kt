/*
 * Exposes cross-sell items from an observed flow as LiveData and asks for fresh data once on
 * creation and again on each refresh call.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.launch
import melnotro.crosssell.CrossSellItem
import melnotro.dispatch.DispatcherProvider
import melnotro.usecases.ObserveUseCase
import melnotro.usecases.RefreshUseCase

class CasinoGamesViewModel(
    appDispatchers: DispatcherProvider,
    observeCasinoGames: ObserveUseCase,
    private val requestCasinoGames: RefreshUseCase
) : ScopedViewModel(appDispatchers) {
    val casinoGames: LiveData<List<CrossSellItem>> = observeCasinoGames
        .observe()
        .asLiveData()

    init {
        // Runs after casinoGames is initialised, because property initialisers and init blocks run
        // in declaration order.
        refresh()
    }

    fun refresh() {
        launch {
            requestCasinoGames.refresh()
        }
    }
}
