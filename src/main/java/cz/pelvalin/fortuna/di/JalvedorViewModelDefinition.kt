/*
 * Chooses which odds view model Koin hands out: the combined one when the feature_cb_full flag
 * resolves to true, otherwise the legacy one bound to the requested ticket kind. Both receive the
 * caller's screen name from index 0 and one further dependency resolved by type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.CombinedJalvedorViewModel
import cz.pelvalin.fortuna.viewmodel.LegacyJalvedorViewModel
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JalvedorViewModelDefinition : Function2<Scope, ParametersHolder, OddsViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OddsViewModel {
        val fromScreen = parameterHolder.elementAt<String>(0, String::class)
        // This is read before the flag check, so callers must supply a TicketKind at index 1 even
        // when the combined branch then ignores it.
        val ticketKind = parameterHolder.elementAt<TicketKind>(1, TicketKind::class)

        // With the full combined jalvedor feature on, the combined ticket is used regardless of the requested kind
        return if (scope.get<Boolean>(named("feature_cb_full"))) {
            CombinedJalvedorViewModel(
                fromScreen,
                scope.get(JalvedorRepository::class, ticketQualifier(TicketKind.COMBINED, false), null),
                scope.get(),
            )
        } else {
            LegacyJalvedorViewModel(
                fromScreen,
                scope.get(JalvedorRepository::class, ticketQualifier(ticketKind, false), null),
                scope.get(),
            )
        }
    }
}
