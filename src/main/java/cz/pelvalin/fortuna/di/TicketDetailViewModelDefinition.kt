package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.model.ticket.TicketOrigin
import cz.pelvalin.fortuna.viewmodel.TicketDetailViewModel
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TicketDetailViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, TicketDetailViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): TicketDetailViewModel {
    // Ticket kind is read first because it also picks the qualifier for the jalvedor repository.
    val ticketKind = p2.elementAt<TicketKind>(0, TicketKind::class)
    // Positional parameters are 0 ticket kind, 1 ticket id, 2 ticket origin and 3 short-code flag;
    // a missing or mistyped entry fails resolution.
    return TicketDetailViewModel(
      applicationContext = p1.get(),
      ticketId = p2.elementAt<String>(1, String::class),
      ticketKind = ticketKind,
      userRepository = p1.get(),
      featureFlagsProvider = p1.get(),
      jalvedorRepository = p1.get(ticketQualifier(ticketKind, false)),
      dispatcherProvider = p1.get(),
      configuration = p1.get(),
      translationsRepository = p1.get(),
      ticketOrigin = p2.elementAt<TicketOrigin>(2, TicketOrigin::class),
      newJalvedorApi = p1.get(),
      settingsStore = p1.get(),
      shortCodeEnabled = p2.elementAt<Boolean>(3, Boolean::class),
      onlineChannelRepository = p1.get(),
      jalvedorService = p1.get(),
      jalvedorNavigator = p1.get(),
    )
  }

  companion object {
    internal val instance = TicketDetailViewModelDefinition()
  }
}
