/*
 * Koin definition that creates an OddsChangeReducer with no constructor arguments, so neither the
 * scope nor the parameters are used.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.OddsChangeReducer
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class OddsChangeReducerDefinition : Lambda<OddsChangeReducer>(2), Function2<Scope, ParametersHolder, OddsChangeReducer> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OddsChangeReducer {
        return OddsChangeReducer()
    }

    companion object {
        /**
         * A shared, stateless definition instance.
         */
        val instance = OddsChangeReducerDefinition()
    }
}
