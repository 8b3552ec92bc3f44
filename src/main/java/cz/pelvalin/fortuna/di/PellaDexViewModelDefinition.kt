package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.PellaDexViewModel
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PellaDexViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, PellaDexViewModel> {
  // The jalvedor repository is always the main-ticket one with the flag false, whatever parameters
  // are passed.
  override fun invoke(p1: Scope, p2: ParametersHolder): PellaDexViewModel =
    PellaDexViewModel(configuration = p1.get(), persistentData = p1.get(), jalvedorRepository =
      p1.get(ticketQualifier(TicketKind.MAIN, false)))

  companion object {
    internal val instance = PellaDexViewModelDefinition()
  }
}
