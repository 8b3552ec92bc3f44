/*
 * Callable that turns the repository's auto-accept setting off.
 */
package cz.pelvalin.fortuna.repository

internal class AutoAcceptCoroutine(private val repository: TicketRepository) {
    suspend operator fun invoke() {
        repository.setAutoAccept(false)
    }
}
