/*
 * Koin definition that provides a PagedDataFeed backed by SearchUsersRepositoryImpl, using the
 * search users API and EvlaFenPagingFactory from the requesting scope.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.EvlaFenSearchUsersApi
import fortuna.feature.evlaFen.data.search.SearchUsersRepositoryImpl
import melnotro.paging.PagedDataFeed
import melnotro.evlafen.presenter.EvlaFenPagingFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchUsersRepositoryDefinition : Function2<Scope, ParametersHolder, PagedDataFeed> {
    /**
     * Unlike the sports search, no events loader is passed here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PagedDataFeed =
        SearchUsersRepositoryImpl(
            scope.get(EvlaFenSearchUsersApi::class, null, null),
            scope.get(EvlaFenPagingFactory::class, null, null),
        )
}
