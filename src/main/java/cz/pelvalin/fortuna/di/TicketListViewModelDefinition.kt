/*
 * Koin definition that builds TicketListViewModel from four positional caller parameters and
 * forwards all of them to a TicketListRepository looked up under a qualifier named by the client
 * id.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TicketFilterRepository
import cz.pelvalin.fortuna.repository.TicketListRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.viewmodel.TicketListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class TicketListViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, TicketListViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): TicketListViewModel {
    // Parameters are read by position and type: 0 initial load size, 1 multi-select flag, 2
    // first-load flag, 3 client id. A missing or mistyped one makes elementAt fail.
    val initialLoadSize = p2.elementAt<Int>(0, Int::class)
    val multiSelect = p2.elementAt<Boolean>(1, Boolean::class)
    val firstLoad = p2.elementAt<Boolean>(2, Boolean::class)
    val clientId = p2.elementAt<String>(3, String::class)
    // clientId is both the repository qualifier and the filterKey, so resolution only succeeds if
    // a TicketListRepository is registered under that name.
    return TicketListViewModel(
      ticketListRepository = p1.get(
        TicketListRepository::class,
        named(clientId)
      ) {
        // The values are passed on in the same order, so the repository definition can read them
        // at these positions.
        parametersOf(
          initialLoadSize,
          multiSelect,
          firstLoad,
          clientId,
        )
      },
      ticketFilterRepository = p1.get(TicketFilterRepository::class),
      userRepository = p1.get(UserRepository::class),
      filterKey = clientId,
      configuration = p1.get(),
      observeIsUserLoggedIn = p1.get()
    )
  }

  companion object {
    internal val instance = TicketListViewModelDefinition()
  }
}
