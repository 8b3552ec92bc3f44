/*
 * Binds EvlaFenSegmentationRepository to a new AttractivitySegmentationRepository, which needs no
 * other dependencies.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.AttractivitySegmentationRepository
import melnotro.evlafen2.EvlaFenSegmentationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenSegmentationRepositoryDefinition :
    Function2<Scope, ParametersHolder, EvlaFenSegmentationRepository> {
    /**
     * Because the module scopes it, every observer created in one scope shares this instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EvlaFenSegmentationRepository = AttractivitySegmentationRepository()
}
