/*
 * Builds a new BetsHistoryListUseCase on every invoke from one dependency resolved in the calling
 * scope.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsHistoryListUseCase
import evlafen.usecases.BetsSegmentationSource as ILocalEvlaFenDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetsHistoryListUseCaseFactory : (Scope, ParametersHolder) -> BetsHistoryListUseCase {

    /**
     * The import alias does not change the lookup key, so Koin resolves BetsSegmentationSource.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BetsHistoryListUseCase {
        // This resolves the same ILocalEvlaFenDataSource type as SegmentationSourceListUseCase
        // and TopBetsListUseCase2.
        return BetsHistoryListUseCase(scope.get<ILocalEvlaFenDataSource>())
    }
}
