/*
 * Builds TicketAcceptedViewModel from four scope dependencies, two caller parameters and the
 * Boolean bound under the name feature_cb_full.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.TicketAcceptedViewModel
import fortuna.core.ticket.data.TicketKind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TicketAcceptedViewModelDefinition : Function2<Scope, ParametersHolder, TicketAcceptedViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): TicketAcceptedViewModel {
        // Index 0 must hold a no-argument callback and index 1 a TicketKind. The combined-jalvedor
        // flag is resolved once, at construction.
        val onShare = parameterHolder.elementAt<() -> String>(0, Function0::class)
        val ticketKind = parameterHolder.elementAt<TicketKind>(1, TicketKind::class)
        // Four dependencies resolved by type come first, then the caller's share callback and
        // ticket kind, then the flag value. The call site must pass the two parameters in this
        // order.
        return TicketAcceptedViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            onShare,
            ticketKind,
            scope.get<Boolean>(named("feature_cb_full")),
        )
    }
}
