/*
 * Gives Koin a factory for SimpleTicketViewModel with nine scope-resolved arguments. The seventh
 * argument is looked up by the "feature_cb_full" qualifier rather than by type alone.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.SimpleTicketViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SimpleTicketViewModelFactory : (Scope, ParametersHolder) -> SimpleTicketViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SimpleTicketViewModel {
        // The qualified lookup must match the name used at registration, or Koin cannot find a
        // definition.
        return SimpleTicketViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("feature_cb_full")),
            scope.get(),
            scope.get(),
        )
    }
}
