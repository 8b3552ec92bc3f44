/*
 * Returns a newly constructed SportStyleHelper on each call, using neither the scope nor the
 * parameters.
 */
package cz.pelvalin.fortuna.di

import melnotro.sportstyle.SportStyleHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportStyleHelperFactory : (Scope, ParametersHolder) -> SportStyleHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): SportStyleHelper {
        return SportStyleHelper()
    }
}
