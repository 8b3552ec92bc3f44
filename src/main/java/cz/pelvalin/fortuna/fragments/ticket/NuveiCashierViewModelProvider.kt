/*
 * Resolves a NuveiCashierViewModel straight from Koin via the given ComponentCallbacks on each
 * invoke, not through a ViewModelStore.
 */
package cz.pelvalin.fortuna.fragments.ticket

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import cz.pelvalin.fortuna.viewmodel.NuveiCashierViewModel
import org.koin.core.parameter.ParametersHolder

internal class NuveiCashierViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NuveiCashierViewModel {
    override fun invoke(): NuveiCashierViewModel {
        // Whether calls share one instance depends on how the type is declared in Koin.
        return callbacks.getKoin().get<NuveiCashierViewModel>(
            NuveiCashierViewModel::class,
            qualifier,
            parameters
        )
    }
}
