package fortuna.feature.evlaFen.di

import fortuna.core.generated.api.JalvedorControllerApi
import fortuna.feature.evlaFen.data.topTickets.EvlaFenTopBadTicketsRepositoryImpl
import melnotro.evlafen.presenter.EvlaFenTallPagingFactory
import melnotro.search2.JalvedorMapper2
import melnotro.toptickets.TopBadTicketsRepository
import melnotro.x30.a_2
import melnotro.y30.b
import org.koin.core.scope.Scope

/**
 * Same lookups as the good tickets definition: JalvedorControllerApi under "evlaFenApi" and the
 * tall paging factory.
 */
internal object TopBadTicketsRepositoryDefinition : Function2<Scope, a_2, TopBadTicketsRepository> {
    override fun invoke(scope: Scope, parameters: a_2): TopBadTicketsRepository =
        EvlaFenTopBadTicketsRepositoryImpl(
            topBettorsApi = scope.g(JalvedorControllerApi::class, b("evlaFenApi"), null),
            pagingFactory = scope.g(EvlaFenTallPagingFactory::class, null, null),
            jalvedorMapper = scope.g(JalvedorMapper2::class, null, null),
        )
}
