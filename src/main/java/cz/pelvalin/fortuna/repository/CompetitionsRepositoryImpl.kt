/*
 * Holds the latest home-page competitions result: refresh delegates to request, which fetches from
 * cmsService on ioDispatcher and replaces the state, and observe exposes that state read-only.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.home.CompetitionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CompetitionsRepositoryImpl(
    private val ioDispatcher: CoroutineContext,
    private val cmsService: CmsService
) : CompetitionRepository {

    /**
     * Null until the first request completes; each request overwrites the previous result.
     */
    private val _state = MutableStateFlow<CompetitionRepository.LoadState?>(null)

    override suspend fun refresh() = request()

    suspend fun request() = withContext(ioDispatcher) {
        _state.value = cmsService.homePageCompetitions()
    }

    override fun observe(): Flow<CompetitionRepository.LoadState?> = _state.asStateFlow()
}
