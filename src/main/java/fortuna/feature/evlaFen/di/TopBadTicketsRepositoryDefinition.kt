/*
 * Koin definition that supplies TopBadTicketsRepository with EvlaFenTopBadTicketsRepositoryImpl,
 * built from the generated JalvedorControllerApi, the tall paging factory and JalvedorMapper2. It
 * takes the same three dependencies in the same order as the good tickets definition.
 */
package fortuna.feature.evlaFen.di

import fortuna.core.generated.api.JalvedorControllerApi
import fortuna.feature.evlaFen.data.topTickets.EvlaFenTopBadTicketsRepositoryImpl
import melnotro.evlafen.presenter.EvlaFenTallPagingFactory
import melnotro.search2.JalvedorMapper2
import melnotro.toptickets.TopBadTicketsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Same lookups as the good tickets definition: JalvedorControllerApi under "evlaFenApi" and the
 * tall paging factory.
 */
internal object TopBadTicketsRepositoryDefinition : Function2<Scope, ParametersHolder, TopBadTicketsRepository> {
    /**
     * Unlike the jalvedor definitions, the API here is the generated controller client rather than
     * EvlaFenApi, so that client must be bound in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TopBadTicketsRepository =
        EvlaFenTopBadTicketsRepositoryImpl(
            scope.get(JalvedorControllerApi::class, null, null),
            scope.get(EvlaFenTallPagingFactory::class, null, null),
            scope.get(JalvedorMapper2::class, null, null),
        )
}
