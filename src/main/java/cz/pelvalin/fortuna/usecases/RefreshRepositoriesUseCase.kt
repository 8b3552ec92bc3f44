/*
 * Enables auto-accept on each repository from the map in turn; with isFiltered set, only
 * repositories whose current result holds a non-empty ticket are enabled.
 */
package cz.pelvalin.fortuna.usecases

import fortuna.core.jalvedor.domain.JalvedorRepository
import app.fentalio.JalvedorRepositoryMap
import kotlinx.coroutines.flow.first

class RefreshRepositoriesUseCase(
    private val getRepositories: JalvedorRepositoryMap,
) {

    suspend operator fun invoke(isFiltered: Boolean = false) {
        for (repository in getRepositories.getRepositories().values) {
            controlRefresh(repository, isFiltered)
        }
    }

    private suspend fun controlRefresh(repository: JalvedorRepository, isFiltered: Boolean) {
        if (!isFiltered) {
            repository.setAutoAccept(true)
        } else {
            // first() suspends until observeResults emits once; a null result or null ticket
            // leaves auto-accept untouched.
            val ticket = repository.observeResults().first()?.ticket
            if (ticket != null && !ticket.isEmpty()) {
                repository.setAutoAccept(true)
            }
        }
    }
}
