package fortuna.feature.evlaFen.di

import melnotro.evlafen.EvlaFenFeed
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * config and pager are each resolved by their declared parameter types from the scope.
 */
internal object EvlaFenModuleFactory33 : Function2<Scope, a_2, EvlaFenFeed> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = EvlaFenFeed(
        config = factory.get(),
        pager = factory.get()
    )
}
