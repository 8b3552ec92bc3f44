/*
 * Builds a TopBetsListUseCase2 for Koin from the scope's BetsSegmentationSource, and
 * TopBetsSegmentationSource3Factory resolves this type in turn.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsSegmentationSource as ILocalEvlaFenDataSource
import evlafen.usecases.TopBetsListUseCase2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopBetsListUseCase2Factory : (Scope, ParametersHolder) -> TopBetsListUseCase2 {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TopBetsListUseCase2 {
        // Parameters are not forwarded to the use case.
        return TopBetsListUseCase2(scope.get<ILocalEvlaFenDataSource>())
    }
}
