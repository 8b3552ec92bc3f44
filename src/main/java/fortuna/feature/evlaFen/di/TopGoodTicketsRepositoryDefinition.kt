package fortuna.feature.evlaFen.di

import fortuna.core.generated.api.JalvedorControllerApi
import fortuna.feature.evlaFen.data.topTickets.EvlaFenTopGoodTicketsRepositoryImpl
import melnotro.evlafen.presenter.EvlaFenTallPagingFactory
import melnotro.search2.JalvedorMapper2
import melnotro.toptickets.TopGoodTicketsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The API is looked up as JalvedorControllerApi under "evlaFenApi", so a binding of that type
 * and qualifier must exist; paging uses the tall factory.
 */
internal object TopGoodTicketsRepositoryDefinition : Function2<Scope, ParametersHolder, TopGoodTicketsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TopGoodTicketsRepository =
        EvlaFenTopGoodTicketsRepositoryImpl(
            scope.get(JalvedorControllerApi::class, null, null),
            scope.get(EvlaFenTallPagingFactory::class, null, null),
            scope.get(JalvedorMapper2::class, null, null),
        )
}
