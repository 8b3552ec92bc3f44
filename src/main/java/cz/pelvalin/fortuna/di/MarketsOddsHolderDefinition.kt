/*
 * Koin definition that produces a MarketsOddsHolder from one dependency resolved by type in the
 * caller's scope; the parameters are ignored.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.MarketsOddsHolder
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class MarketsOddsHolderDefinition : Lambda<MarketsOddsHolder>(2), Function2<Scope, ParametersHolder, MarketsOddsHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarketsOddsHolder {
        return MarketsOddsHolder(scope.get())
    }

    companion object {
        /**
         * A shared, stateless definition instance.
         */
        val instance = MarketsOddsHolderDefinition()
    }
}
