package fortuna.feature.evlaFen.di

import evlafen.usecases.PreferredBetsListUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * If the scope has no definition for the argument's type, get() throws here.
 */
internal object EvlaFenModuleFactory24 : Function2<Scope, a_2, PreferredBetsListUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = PreferredBetsListUseCase(
        segmentationListUseCase = factory.get()
    )
}
