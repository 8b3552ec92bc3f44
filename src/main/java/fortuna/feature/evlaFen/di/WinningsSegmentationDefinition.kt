package fortuna.feature.evlaFen.di

import melnotro.evlafen.WinningsSegmentationRepository
import evlafen.usecases.BetsSegmentationSource
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * No dependencies and no use of parameters; scoped, so one instance per scope.
 */
internal object WinningsSegmentationDefinition : Function2<Scope, a_2, BetsSegmentationSource> {
    override fun invoke(scope: Scope, parameters: a_2): BetsSegmentationSource =
        WinningsSegmentationRepository()
}
