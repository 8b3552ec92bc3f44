/*
 * Shares one factory that builds an OddsRefreshAction, resolving its single constructor dependency
 * from the scope by inferred type, and leaves the parameters unused.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.OddsRefreshAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun interface OddsRefreshActionFactory : (Scope, ParametersHolder) -> OddsRefreshAction {
    companion object {
        val instance: OddsRefreshActionFactory = OddsRefreshActionFactory { scope, _ ->
            OddsRefreshAction(scope.get())
        }
    }
}
