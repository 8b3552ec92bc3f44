/*
 * Fetches an Analysis from the repository's live service, converting the integer prematch id to
 * its decimal string first.
 */
package cz.pelvalin.fortuna.repository

import melnotro.matchpreview.Analysis

private suspend fun loadMirroredMatchAnalysis(
    repository: MatchesRepository,
    selectedMirroredPrematchId: Int
): Analysis {
    return repository.liveService.getAnalysis(selectedMirroredPrematchId.toString())
}
