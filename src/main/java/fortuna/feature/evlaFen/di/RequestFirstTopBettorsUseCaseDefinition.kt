/*
 * Builds a new RequestFirstTopBettorsUseCase on each call from the SegmentationPagerSource and
 * DefaultBetsListUseCase that the Koin scope resolves. The call parameters are never read.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.DefaultBetsListUseCase
import melnotro.leaderboard.RequestFirstTopBettorsUseCase
import melnotro.segmentation.SegmentationPagerSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestFirstTopBettorsUseCaseDefinition : (Scope, ParametersHolder) -> RequestFirstTopBettorsUseCase {
    /**
     * Both get() calls throw when the scope has no definition for their type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestFirstTopBettorsUseCase =
        RequestFirstTopBettorsUseCase(scope.get<SegmentationPagerSource>(), scope.get<DefaultBetsListUseCase>())
}
