/*
 * Creates an EvlaFenViewModel2 for Koin from the BrandLoader and EvlaFenNavigator found in the
 * given scope, passed by position in that order. The parameter holder is unused.
 */
package cz.pelvalin.fortuna.di

import androidx.lifecycle.ViewModel
import app.brand.BrandLoader
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.viewmodel.EvlaFenViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EvlaFenViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ViewModel =
        EvlaFenViewModel2(
            p1.get<BrandLoader>(),
            p1.get<EvlaFenNavigator>(),
        )
}
