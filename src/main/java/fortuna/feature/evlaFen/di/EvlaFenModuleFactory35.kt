package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsPageUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * repository is resolved first, then preferredBetsListUseCase, in the order written.
 */
internal object EvlaFenModuleFactory35 : Function2<Scope, a_2, BetsPageUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = BetsPageUseCase(
        repository = factory.get(),
        preferredBetsListUseCase = factory.get()
    )
}
