package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsSegmentationListUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Needs a repository definition in the scope; get() throws at creation if absent.
 */
internal object EvlaFenModuleFactory28 : Function2<Scope, a_2, TopBetsSegmentationListUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = TopBetsSegmentationListUseCase(
        repository = factory.get()
    )
}
