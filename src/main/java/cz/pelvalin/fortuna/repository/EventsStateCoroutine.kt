/*
 * Sets the repository's eventsState flag: true for any nonzero state, false for zero.
 */
package cz.pelvalin.fortuna.repository

internal class EventsStateCoroutine(
    private val repository: TicketRepository,
    private val state: Int
) {
    suspend operator fun invoke() {
        repository.eventsState.value = (this.state != 0)
    }
}
