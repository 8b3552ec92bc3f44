/*
 * Answers BetsSegmentationSource requests with a new WinningsSegmentationRepository, taking
 * nothing from the scope.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.WinningsSegmentationRepository
import evlafen.usecases.BetsSegmentationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WinningsSegmentationDefinition : Function2<Scope, ParametersHolder, BetsSegmentationSource> {
    /**
     * Scoped by the module, so one instance is kept per scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BetsSegmentationSource =
        WinningsSegmentationRepository()
}
