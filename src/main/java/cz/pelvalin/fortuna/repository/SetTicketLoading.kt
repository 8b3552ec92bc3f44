/*
 * Maps a numeric loading state to a boolean flag, where nonzero means loading.
 */
package cz.pelvalin.fortuna.repository

internal fun CombinedJalvedorRepository.setTicketLoading(state: Int) {
    _loading.value = state != 0
}
