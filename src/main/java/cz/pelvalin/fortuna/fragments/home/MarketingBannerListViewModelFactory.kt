/*
 * Creates, when invoked, a ViewModelProvider.Factory through which Koin resolves
 * MarketingBannerListViewModel within the captured scope, optionally narrowed by the qualifier and
 * fed by the parameters lambda.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import fortuna.core.marketbanners.presentation.MarketingBannerListViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MarketingBannerListViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The parameters lambda is passed as it is and is not called in this method, so nothing it
        // reads is evaluated at this point.
        return KoinViewModelFactory(
            MarketingBannerListViewModel::class,
            this.scope,
            this.qualifier,
            this.parameters
        )
    }
}
