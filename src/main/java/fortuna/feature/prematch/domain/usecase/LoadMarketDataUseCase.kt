/*
 * Turns a match-detail source into a flow of MatchDetailState for one match. The source is
 * resolved from Koin with the match id passed as its parameter. Each time the flow is collected,
 * it first asks for a refresh, then re-emits every outcome the source reports: content becomes
 * success, while loading and failure both become loading.
 */
package fortuna.feature.prematch.domain.usecase

import app.contracts.MatchDetailSource
import melnotro.result.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LoadMarketDataUseCase(val matchId: String) : KoinComponent {
    private val marketDataRepository: MatchDetailSource by inject { parametersOf(matchId) }

    suspend operator fun invoke(): Flow<MatchDetailState> =
        flow {
            // The refresh runs inside the flow builder, so it happens once per collector and
            // before observation begins; collect then keeps the flow open for as long as the
            // source emits.
            marketDataRepository.refreshMatchDetail()
            marketDataRepository.observeMatchDetail().collect {
                when (it) {
                    is Outcome.Content -> emit(MatchDetailState.MatchDetailSuccess(it.value))
                    is Outcome.Loading -> emit(MatchDetailState.MatchDetailLoading)
                    is Outcome.Failure -> {
                        it.message
                        emit(MatchDetailState.MatchDetailLoading)
                    }
                }
            }
        }
}
