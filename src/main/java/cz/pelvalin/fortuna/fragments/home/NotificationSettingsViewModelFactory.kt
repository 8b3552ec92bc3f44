package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cz.pelvalin.fortuna.viewmodel.NotificationSettingsViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class NotificationSettingsViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * The same qualifier, parameters and scope reach GetViewModelFactoryKt.getViewModelFactory on every call; only owner() is
     * re-evaluated, so it may yield another owner.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        return KoinViewModelFactory(
            NotificationSettingsViewModel::class,
            this.scope,
            this.qualifier,
            this.parameters
        )
    }
}
