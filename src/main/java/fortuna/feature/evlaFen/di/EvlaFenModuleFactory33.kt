/*
 * Builds an EvlaFenFeed whose two constructor arguments are both looked up in the scope by type.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.EvlaFenFeed
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenModuleFactory33 : Function2<Scope, ParametersHolder, EvlaFenFeed> {
    /**
     * The parameters argument is accepted but never read.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = EvlaFenFeed(
        factory.get(),
        factory.get()
    )
}
