/*
 * Exposes the LiveData that observeMatch returns for a match id as a Flow of booleans: true while
 * the observed value is non-null, false otherwise.
 */
package cz.pelvalin.fortuna.usecases.prematch

import androidx.lifecycle.asFlow
import app.home.MatchStartSubscriber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveEventStartUseCase(
    private val eventStartRepository: MatchStartSubscriber
) {
    operator fun invoke(matchId: String): Flow<Boolean> =
        eventStartRepository.observeMatch(matchId).asFlow().map { it != null }
}
