/*
 * Koin definition that builds TicketDetailViewModel from scope dependencies plus caller
 * parameters. The ticket kind comes from a TicketInfo parameter when one is passed, otherwise from
 * parameter 0. It also selects the qualified jalvedor repository, while the ticket id is always
 * read from parameter 1.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.model.ticket.TicketOrigin
import cz.pelvalin.fortuna.viewmodel.TicketDetailViewModel
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import ticket.TicketInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TicketDetailViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, TicketDetailViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): TicketDetailViewModel {
    // Ticket kind is read first because it also picks the qualifier for the jalvedor repository.
    val ticketKind = p2.getOrNull<TicketInfo>()?.kind ?: p2.elementAt<TicketKind>(0, TicketKind::class)
    // origin and standalone are optional lookups by type, so absent ones give a null origin and
    // standalone false. Example: parametersOf(TicketKind.MAIN, "42") yields kind MAIN, id "42", no
    // origin, standalone false.
    return TicketDetailViewModel(
      context = p1.get(),
      ticketId = p2.elementAt<String>(1, String::class),
      kind = ticketKind,
      userRepository = p1.get(),
      remoteConfigRepository = p1.get(),
      jalvedorRepository = p1.get(ticketQualifier(ticketKind, false)),
      appDispatchers = p1.get(),
      configuration = p1.get(),
      translations = p1.get(),
      origin = p2.getOrNull<TicketOrigin>(),
      shareJalvedorRepository = p1.get(),
      persistentDataProvider = p1.get(),
      standalone = p2.getOrNull<Boolean>() ?: false,
      cancelTicketUseCase = p1.get(),
      jalvedorService = p1.get(),
      jalvedorNavigationController = p1.get(),
    )
  }

  companion object {
    internal val instance = TicketDetailViewModelDefinition()
  }
}
