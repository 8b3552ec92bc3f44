/*
 * Forwards a bonus toggle to jalvedorService; toggleBonusLocked calls it while holding
 * ticketEvents.
 */
package cz.pelvalin.fortuna.repository

internal suspend fun CombinedJalvedorRepository.toggleBonusRequest(jalvedorId: String, bonusDefinitionId: String, bonusId: String) =
    jalvedorService.toggleBonus(jalvedorId, bonusDefinitionId, bonusId)
