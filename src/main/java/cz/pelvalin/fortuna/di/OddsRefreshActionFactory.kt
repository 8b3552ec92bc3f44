package cz.pelvalin.fortuna.di

import app.matchdetail.OddsRefreshAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The one dependency is resolved by the type the constructor parameter expects.
 */
fun interface UseCaseModuleFactory7 : (Scope, ParametersHolder) -> OddsRefreshAction {
    companion object {
        val instance: UseCaseModuleFactory7 = UseCaseModuleFactory7 { scope, _ ->
            OddsRefreshAction(scope.get())
        }
    }
}
