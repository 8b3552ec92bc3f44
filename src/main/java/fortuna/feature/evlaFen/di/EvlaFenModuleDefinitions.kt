/*
 * Declares how each ticket-arena repository, data source, use case, tracker and ViewModel is built
 * inside one Koin scope, so that callers can resolve them by type. The object implements
 * Function1<ScopeDSL, Unit>, which is the same type as a ScopeDSL.() -> Unit block, so the object
 * itself can be passed to a scope declaration in place of a lambda. Repositories and data sources
 * are scoped, giving one shared instance per live scope. Use cases, trackers and ViewModels are
 * built anew on each request and draw on those shared instances. Running the block creates
 * nothing; Koin calls each builder lazily when its type is requested.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.TopBetsFilterViewModel
import fortuna.feature.evlaFen.presentation.EvaluatedFilterViewModel
import fortuna.feature.evlaFen.presentation.FaqViewModel
import fortuna.feature.evlaFen.presentation.InspirationBetListViewModel
import fortuna.feature.evlaFen.presentation.InspirationFilterViewModel
import fortuna.feature.evlaFen.presentation.InspirationsViewModel
import fortuna.feature.evlaFen.presentation.SettledTopBetListViewModel
import fortuna.feature.evlaFen.presentation.EvlaFenViewModel
import fortuna.feature.evlaFen.presentation.TopBettorsViewModel
import fortuna.feature.evlaFen.presentation.UserProfileViewModel
import melnotro.contracts.ReadableContract
import melnotro.contracts.WritableContract
import melnotro.paging.PagedDataFeed
import melnotro.paging.PagedDataSource
import melnotro.presenter.EvlaFenEventTracker
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import melnotro.segmentation.SegmentationPagerSource
import melnotro.evlafen2.EvlaFenListLoadUseCase
import melnotro.evlafen2.EvlaFenListLoadWithOptionsUseCase
import melnotro.evlafen2.EvlaFenListRepository
import melnotro.evlafen2.EvlaFenListSizeUseCase
import melnotro.evlafen2.EvlaFenSegmentationList
import melnotro.evlafen2.EvlaFenSegmentationObserver
import melnotro.evlafen2.EvlaFenSegmentationPager
import melnotro.evlafen2.EvlaFenSegmentationRepository
import melnotro.toptickets.TopBadTicketsRepository
import melnotro.arena.EvlaFenRepository
import melnotro.toptickets.TopGoodTicketsRepository
import evlafen.usecases.ArenaFeedPagingUseCase
import evlafen.usecases.ArenaFeedUseCase
import evlafen.usecases.ArenaPagingUseCase
import evlafen.usecases.ArenaSectionRepository
import evlafen.usecases.ArenaSectionSource
import evlafen.usecases.ArenaSectionUseCase
import evlafen.usecases.BetsHistoryListUseCase
import evlafen.usecases.BetsInspirationsFirstPageUseCase
import evlafen.usecases.BetsOverviewListUseCase
import evlafen.usecases.BetsPageUseCase
import evlafen.usecases.BetsSegmentationRepository
import evlafen.usecases.BetsSegmentationSource
import evlafen.usecases.JalvedorInspirationsListUseCase
import evlafen.usecases.JalvedorRequestOptionsProvider
import evlafen.usecases.DefaultBetsListUseCase
import evlafen.usecases.DefaultEvlaFenListUseCase
import evlafen.usecases.FirstBetsPageUseCase
import evlafen.usecases.LatestBetsSegmentationListUseCase
import evlafen.usecases.PreferredBetsListUseCase
import evlafen.usecases.SegmentationListUseCase
import evlafen.usecases.SegmentationPagingUseCase
import evlafen.usecases.SegmentationSourceListUseCase
import evlafen.usecases.StakeOrderedListUseCase
import evlafen.usecases.TopBetsListUseCase
import evlafen.usecases.TopBetsListUseCase2
import evlafen.usecases.TopBetsSegmentationListUseCase
import evlafen.usecases.TopBetsSegmentationSource
import evlafen.usecases.TopBetsSegmentationSource2
import evlafen.usecases.TopBetsSegmentationSource3
import app.evlafen.viewstate.BettingProfileActiveViewModel
import app.evlafen.viewstate.BettingProfileSettledViewModel
import app.evlafen.viewstate.LosersTopTicketsViewModel
import app.evlafen.viewstate.WinnersTopTicketsViewModel

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.ScopeDSL

// Registers the ticket arena scope's scoped and factory definitions.
internal object EvlaFenModuleDefinitions : Function1<ScopeDSL, Unit> {
    /**
     * Runs once per scope declaration and only records definitions. Every call passes null as the
     * qualifier, so each type is bound unqualified and looked up by its type alone. A second
     * definition for the same type with a null qualifier would either override this one or be
     * rejected, depending on Koin's override setting, so a second implementation of a type needs a
     * named qualifier.
     */
    override fun invoke(scopeDsl: ScopeDSL) {
        // Scoped means the first request inside a scope instance builds the repository. Every
        // later request in that same scope, including those made while building the factory use
        // cases below, receives that one object until the scope is closed.
        scopeDsl.scoped<EvlaFenListRepository>(null, EvlaFenJalvedorRepositoryDefinition)
        scopeDsl.scoped<EvlaFenSegmentationRepository>(null, EvlaFenSegmentationRepositoryDefinition)
        // Factory means each get builds a new use case, so these keep nothing between requests.
        // Any state they share lives in the scoped repositories they are built from.
        scopeDsl.factory<EvlaFenListLoadWithOptionsUseCase>(null, EvlaFenListLoadWithOptionsUseCaseFactory)
        scopeDsl.factory<EvlaFenListSizeUseCase>(null, EvlaFenListSizeUseCaseFactory)
        scopeDsl.factory<EvlaFenListLoadUseCase>(null, EvlaFenListLoadUseCaseFactory)
        scopeDsl.factory<EvlaFenSegmentationList>(null, EvlaFenSegmentationListFactory)
        scopeDsl.factory<EvlaFenSegmentationPager>(null, EvlaFenSegmentationPagerFactory)
        scopeDsl.factory<EvlaFenSegmentationObserver>(null, EvlaFenSegmentationObserverDefinition)
        // These scoped sources and repositories form the shared data layer of the scope. Changing
        // one to factory would give each consumer its own copy and split any data it holds between
        // them.
        scopeDsl.scoped<ArenaSectionSource>(null, EvlaFenJalvedorWinningsDefinition)
        scopeDsl.scoped<BetsSegmentationSource>(null, WinningsSegmentationDefinition)
        scopeDsl.scoped<ArenaSectionRepository>(null, EvlaFenJalvedorFeedRepositoryDefinition)
        scopeDsl.scoped<SegmentationPagerSource>(null, EvlaFenTopBettorsRepositoryDefinition)
        scopeDsl.scoped<TopGoodTicketsRepository>(null, TopGoodTicketsRepositoryDefinition)
        scopeDsl.scoped<TopBadTicketsRepository>(null, TopBadTicketsRepositoryDefinition)
        // The readable and writable contracts are bound to separate definitions. Each stays a
        // single instance for the scope's whole life, so every consumer in the scope sees the same
        // reader and the same writer.
        scopeDsl.scoped<ReadableContract>(null, EvlaFenJalvedorPagerDefinition)
        scopeDsl.scoped<WritableContract>(null, EvlaFenJalvedorStoreDefinition)
        scopeDsl.scoped<BetsSegmentationRepository>(null, AttractivitySegmentationStoreDefinition)
        scopeDsl.scoped<EvlaFenRepository>(null, SegmentationRepositoryImplDefinition)
        scopeDsl.scoped<PagedDataSource>(null, SearchSportsRepositoryDefinition)
        scopeDsl.scoped<PagedDataFeed>(null, SearchUsersRepositoryDefinition)
        scopeDsl.factory<StakeOrderedListUseCase>(null, StakeOrderedListUseCaseFactory)
        scopeDsl.factory<PreferredBetsListUseCase>(null, PreferredBetsListUseCaseFactory)
        scopeDsl.factory<JalvedorRequestOptionsProvider>(null, JalvedorRequestOptionsProviderFactory)
        scopeDsl.factory<TopBetsSegmentationListUseCase>(null, TopBetsSegmentationListUseCaseFactory)
        scopeDsl.factory<TopBetsSegmentationSource2>(null, TopBetsSegmentationSource2Factory)
        scopeDsl.factory<TopBetsListUseCase>(null, TopBetsListUseCaseFactory)
        scopeDsl.factory<TopBetsSegmentationSource>(null, TopBetsSegmentationSourceFactory)
        scopeDsl.factory<JalvedorInspirationsListUseCase>(null, JalvedorInspirationsListUseCaseFactory)
        scopeDsl.factory<FirstBetsPageUseCase>(null, FirstBetsPageUseCaseFactory)
        scopeDsl.factory<BetsPageUseCase>(null, BetsPageUseCaseFactory)
        scopeDsl.factory<ArenaFeedPagingUseCase>(null, ArenaFeedPagingUseCaseFactory)
        scopeDsl.factory<ArenaPagingUseCase>(null, ArenaPagingUseCaseFactory)
        scopeDsl.factory<ArenaFeedUseCase>(null, ArenaFeedUseCaseFactory)
        scopeDsl.factory<ArenaSectionUseCase>(null, ArenaSectionUseCaseFactory)
        scopeDsl.factory<SegmentationSourceListUseCase>(null, SegmentationSourceListUseCaseFactory)
        scopeDsl.factory<SegmentationPagingUseCase>(null, SegmentationPagingUseCaseFactory)
        scopeDsl.factory<DefaultEvlaFenListUseCase>(null, DefaultEvlaFenListUseCaseFactory)
        scopeDsl.factory<BetsHistoryListUseCase>(null, BetsHistoryListUseCaseFactory)
        scopeDsl.factory<BetsOverviewListUseCase>(null, BetsOverviewListUseCaseFactory)
        scopeDsl.factory<DefaultBetsListUseCase>(null, DefaultBetsListUseCaseFactory)
        // Types from packages that are not imported are written fully qualified. This does not
        // change the binding.
        scopeDsl.factory<melnotro.leaderboard.RequestFirstTopBettorsUseCase>(null, RequestFirstTopBettorsUseCaseDefinition)
        // Built inline with no dependencies, so each request yields a fresh formatter.
        scopeDsl.factory<melnotro.inspiration.InspirationFormatter>(null) { melnotro.inspiration.InspirationFormatter() }
        // get resolves EvlaFenApi from this scope or its parent scopes at the moment the use case
        // is created. If no definition supplies it, Koin throws at that request, not when this
        // block runs.
        scopeDsl.factory<melnotro.evlafen.LoadUserIpsUseCase>(null) { melnotro.evlafen.LoadUserIpsUseCase(get<fortuna.feature.evlaFen.data.EvlaFenApi>()) }
        scopeDsl.factory<LatestBetsSegmentationListUseCase>(null, LatestBetsSegmentationListUseCaseFactory)
        scopeDsl.factory<SegmentationListUseCase>(null, SegmentationListUseCaseFactory)
        scopeDsl.factory<TopBetsListUseCase2>(null, TopBetsListUseCase2Factory)
        scopeDsl.factory<TopBetsSegmentationSource3>(null, TopBetsSegmentationSource3Factory)
        scopeDsl.factory<BetsInspirationsFirstPageUseCase>(null, BetsInspirationsFirstPageUseCaseFactory)
        // Trackers are factories, so each consumer that asks for one gets its own instance.
        scopeDsl.factory<EvlaFenEventTracker>(null, EvlaFenEventTrackerDefinition)
        scopeDsl.factory<EvlaFenSegmentationTracker>(null, EvlaFenSegmentationTrackerFactory)
        // These ViewModels are registered with factory and named definition objects rather than
        // viewModelOf. Each resolution builds a new instance, and the definition object decides
        // how the constructor arguments are supplied.
        scopeDsl.factory<SettledTopBetListViewModel>(null, SettledTopBetListViewModelFactory)
        scopeDsl.factory<InspirationBetListViewModel>(null, InspirationBetListViewModelFactory)
        // viewModelOf takes the constructor reference and fills every parameter by calling get()
        // for its type. A new constructor parameter must therefore have a definition reachable
        // from this scope, or creation fails at runtime.
        scopeDsl.viewModelOf(::EvlaFenViewModel)
        scopeDsl.viewModelOf(::TopBettorsViewModel)
        scopeDsl.viewModelOf(::WinnersTopTicketsViewModel)
        scopeDsl.viewModelOf(::LosersTopTicketsViewModel)
        scopeDsl.viewModelOf(::FaqViewModel)
        // The filter and inspiration ViewModels also use named definition objects instead of
        // constructor references.
        scopeDsl.factory<InspirationsViewModel>(null, InspirationsViewModelFactory)
        scopeDsl.factory<InspirationFilterViewModel>(null, InspirationFilterViewModelFactory)
        scopeDsl.factory<TopBetsFilterViewModel>(null, TopBetsFilterViewModelFactory)
        scopeDsl.factory<EvaluatedFilterViewModel>(null, EvaluatedFilterViewModelFactory)
        // The profile ViewModels use constructor injection like the ones above. The order of these
        // lines has no effect on resolution, because each definition is looked up by type only
        // when it is requested.
        scopeDsl.viewModelOf(::BettingProfileSettledViewModel)
        scopeDsl.viewModelOf(::BettingProfileActiveViewModel)
        scopeDsl.viewModelOf(::UserProfileViewModel)
    }
}
