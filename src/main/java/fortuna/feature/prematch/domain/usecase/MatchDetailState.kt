package fortuna.feature.prematch.domain.usecase

import fortuna.core.odds.data.MatchDetailModel

/**
 * The match detail load: still loading, or the loaded model.
 */
sealed class MatchDetailState {
    object MatchDetailLoading : MatchDetailState()

    data class MatchDetailSuccess(val data: MatchDetailModel) : MatchDetailState() {
        override fun toString(): String = "Succes(data=$data)"
    }
}
