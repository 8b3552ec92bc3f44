package cz.pelvalin.fortuna.di

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import app.home.PrematchJalvedorRecreator
import melnotro.prematchbetslip.RecreateJalvedorRepository
import melnotro.ticket.ticketQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrematchJalvedorRecreatorFactory :
    Function2<Scope, ParametersHolder, RecreateJalvedorRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecreateJalvedorRepository {
        // Resolves the JalvedorRepository qualified by the MAIN kind and a false flag; another
        // qualifier resolves a different binding.
        val repository: JalvedorRepository = scope.get(ticketQualifier(TicketKind.MAIN, false))
        return PrematchJalvedorRecreator(repository)
    }
}
