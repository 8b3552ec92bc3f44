/*
 * Maps each repository result to the selected ids of its ticket items, dropping items without one;
 * missing ticket data yields null rather than an empty list.
 */
package cz.pelvalin.fortuna.usecases.livedetail

import fortuna.core.jalvedor.domain.JalvedorRepository
import melnotro.odds.binding.IntListProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveSelectedTicketItemsUseCaseImpl(
    private val jalvedorRepository: JalvedorRepository
) : IntListProvider {
    override fun invoke(): Flow<List<Int?>?> {
        return jalvedorRepository.observeResults().map { ticketData ->
            ticketData?.ticket?.items?.mapNotNull { it.selectedId }
        }
    }
}
