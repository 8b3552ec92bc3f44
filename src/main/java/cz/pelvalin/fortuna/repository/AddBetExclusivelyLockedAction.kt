package cz.pelvalin.fortuna.repository

import kotlinx.coroutines.sync.withLock

internal suspend fun CombinedJalvedorRepository.addBetExclusivelyLocked(
    value: Double,
    oddId: Int,
    info: Int,
    matchInfoMap: Map<String, Any>?,
) {
    // Clearing and adding share one lock hold, so other locked ticket operations cannot run
    // between them.
    getTicketEvents(this).withLock {
        // Empties the jalvedor so that the new bet is the only one on it
        clearJalvedor()
        addBet(value, oddId, info, matchInfoMap)
    }
}
