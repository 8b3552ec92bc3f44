/*
 * Creates an EvlaFenPager on each call, resolving both of its dependencies from the scope passed
 * in.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.EvlaFenPager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenModuleFactory36 : Function2<Scope, ParametersHolder, EvlaFenPager> {
    /**
     * A missing definition for either argument makes get() throw before construction.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = EvlaFenPager(
        factory.get(),
        factory.get()
    )
}
