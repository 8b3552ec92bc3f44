package fortuna.feature.evlaFen.di

import melnotro.evlafen.EvlaFenPager
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Named arguments keep pagerSource and repository from being swapped if their types match.
 */
internal object EvlaFenModuleFactory36 : Function2<Scope, a_2, EvlaFenPager> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = EvlaFenPager(
        pagerSource = factory.get(),
        repository = factory.get()
    )
}
