/*
 * Binds TopBetsSegmentationSource3 to whatever Koin resolves for TopBetsListUseCase2, without
 * constructing anything itself.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsListUseCase2
import evlafen.usecases.TopBetsSegmentationSource3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopBetsSegmentationSource3Factory : (Scope, ParametersHolder) -> TopBetsSegmentationSource3 {

    // Exposes the registered TopBetsListUseCase2 instance under its segmentation source type
    override fun invoke(scope: Scope, parameters: ParametersHolder): TopBetsSegmentationSource3 {
        // This compiles only because TopBetsListUseCase2 is a TopBetsSegmentationSource3, and
        // whether the object is shared follows that registration.
        return scope.get<TopBetsListUseCase2>()
    }
}
