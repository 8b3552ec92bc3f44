/*
 * Sends a stake update with the bet type passed as text: "SYSTEM" when isSystemType is true, else
 * "COMBINATION".
 */
package cz.pelvalin.fortuna.repository

internal suspend fun CombinedJalvedorRepository.updateStakeRequest(
    jalvedorId: String,
    systemIndex: Int,
    isSystemType: Boolean,
    stake: Double
) = jalvedorService.setCombinedJalvedorStake(jalvedorId, systemIndex, if (isSystemType) "SYSTEM" else "COMBINATION", stake)
