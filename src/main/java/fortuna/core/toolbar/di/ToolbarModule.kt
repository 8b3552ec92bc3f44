/*
 * Declares a Koin module that builds the toolbar's view models on request, with every constructor
 * argument resolved from the container by type.
 */
package fortuna.core.toolbar.di

import fortuna.core.toolbar.presentation.AccountButtonViewModel
import app.currency.CurrencyFormatter
import melnotro.format.NumberFormatter
import melnotro.localisation.LocalisationService
import melnotro.navigation.AccountNavigator
import melnotro.navigation.NavigationController
import melnotro.navigation.NavigationViewModel
import melnotro.userstate.ObserveUserStatesUseCase
import melnotro.userstate.UserStateRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val toolbarModule = module {
    viewModel {
        NavigationViewModel(
            get<NavigationController>()
        )
    }
    viewModel {
        // The argument order must match the AccountButtonViewModel constructor. If any of these
        // six types has no Koin definition, creation fails when the view model is first requested.
        AccountButtonViewModel(
            get<AccountNavigator>(),
            get<UserStateRepository>(),
            get<CurrencyFormatter>(),
            get<NumberFormatter>(),
            get<LocalisationService>(),
            get<ObserveUserStatesUseCase>()
        )
    }
}
