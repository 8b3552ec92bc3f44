/*
 * Builds SearchSportsRepositoryImpl as the PagedDataSource from the search sports API, the
 * EvlaFenPagingFactory and the EvlaFenEventsLoader resolved in the requesting scope.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.EvlaFenSearchSportsApi
import fortuna.feature.evlaFen.data.search.SearchSportsRepositoryImpl
import melnotro.paging.PagedDataSource
import melnotro.evlafen.presenter.EvlaFenEventsLoader
import melnotro.evlafen.presenter.EvlaFenPagingFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchSportsRepositoryDefinition : Function2<Scope, ParametersHolder, PagedDataSource> {
    /**
     * Uses the plain paging factory, not the wide or tall ones that the top-list definitions take.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PagedDataSource =
        SearchSportsRepositoryImpl(
            scope.get(EvlaFenSearchSportsApi::class, null, null),
            scope.get(EvlaFenPagingFactory::class, null, null),
            scope.get(EvlaFenEventsLoader::class, null, null),
        )
}
