package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.BetFilterViewModel
import fortuna.feature.evlaFen.presentation.EvaluatedFilterViewModel
import fortuna.feature.evlaFen.presentation.FaqViewModel
import fortuna.feature.evlaFen.presentation.InspirationBetListViewModel
import fortuna.feature.evlaFen.presentation.InspirationFilterViewModel
import fortuna.feature.evlaFen.presentation.InspirationsViewModel
import fortuna.feature.evlaFen.presentation.SettledTopBetListViewModel
import fortuna.feature.evlaFen.presentation.EvlaFenViewModel
import fortuna.feature.evlaFen.presentation.TopBettorsViewModel
import fortuna.feature.evlaFen.presentation.UserProfileViewModel
import melnotro.arenadomain.ArenaDataCache
import melnotro.arenadomain.BetsPageDataMapper
import melnotro.arenadomain.JalvedorDataFormatter
import melnotro.arenadomain.JalvedorDataMapper
import melnotro.arenadomain.InspirationDataMapper
import melnotro.arenadomain.SegmentationDataMapper
import melnotro.bettors.TopBettorsLoader
import melnotro.contracts.ReadableContract
import melnotro.contracts.WritableContract
import melnotro.inspirations.InspirationsLoader
import melnotro.inspirations.InspirationsPageLoader
import melnotro.paging.PagedDataFeed
import melnotro.paging.PagedDataSource
import melnotro.presenter.EvlaFenEventTracker
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import melnotro.segmentation.SegmentationPagerSource
import melnotro.evlafen2.EvlaFenListLoadUseCase
import melnotro.evlafen2.EvlaFenListLoadWithOptionsUseCase
import melnotro.evlafen2.EvlaFenListRepository
import melnotro.evlafen2.EvlaFenListSizeUseCase
import melnotro.evlafen2.EvlaFenListUseCase
import melnotro.evlafen2.EvlaFenSegmentationList
import melnotro.evlafen2.EvlaFenSegmentationObserver
import melnotro.evlafen2.EvlaFenSegmentationPager
import melnotro.evlafen2.EvlaFenSegmentationRepository
import melnotro.toptickets.TopBadTicketsRepository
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
private object EvlaFenModuleDefinitions : Function1<ScopeDSL, Unit> {
    /**
     * Koin resolves these definitions only when something asks for them, so the order of the calls
     * below does not matter. Each entry uses a null qualifier, so the type alone is the key and
     * this scope holds one binding per type. A second binding for the same type would need a
     * qualifier to sit beside it.
     */
    override fun invoke(scopeDsl: ScopeDSL) {
        // A scoped definition builds one instance per scope instance and reuses it until that
        // scope closes. Every factory in the same scope that depends on this repository therefore
        // shares the same instance.
        scopeDsl.scoped<EvlaFenListRepository>(null, ListRepositoryDefinition)
        scopeDsl.scoped<EvlaFenSegmentationRepository>(null, SegmentationRepositoryDefinition)
        // A factory definition builds a new instance on every resolution. Use cases and mappers
        // hold nothing between calls here, while the state they work on lives in the scoped
        // repositories and sources.
        scopeDsl.factory<EvlaFenListUseCase>(null, ListUseCaseDefinition)
        scopeDsl.factory<EvlaFenListLoadWithOptionsUseCase>(null, ListLoadWithOptionsDefinition)
        scopeDsl.factory<EvlaFenListSizeUseCase>(null, ListSizeDefinition)
        scopeDsl.factory<EvlaFenListLoadUseCase>(null, ListLoadDefinition)
        scopeDsl.factory<EvlaFenSegmentationList>(null, SegmentationListDefinition)
        scopeDsl.factory<SegmentationDataMapper>(null, SegmentationDataMapperDefinition)
        scopeDsl.factory<EvlaFenSegmentationPager>(null, SegmentationPagerDefinition)
        scopeDsl.factory<EvlaFenSegmentationObserver>(null, SegmentationObserverDefinition)
        // Sources and repositories from here down to the paged feed are scoped. Data loaded by one
        // screen in the scope stays visible to the others until the scope closes.
        scopeDsl.scoped<ArenaSectionSource>(null, ArenaSectionSourceDefinition)
        scopeDsl.scoped<BetsSegmentationSource>(null, BetsSegmentationSourceDefinition)
        scopeDsl.scoped<ArenaSectionRepository>(null, ArenaSectionRepositoryDefinition)
        scopeDsl.scoped<SegmentationPagerSource>(null, SegmentationPagerSourceDefinition)
        scopeDsl.scoped<TopGoodTicketsRepository>(null, TopGoodTicketsDefinition)
        scopeDsl.scoped<TopBadTicketsRepository>(null, TopBadTicketsDefinition)
        scopeDsl.scoped<ReadableContract>(null, ReadableContractDefinition)
        scopeDsl.scoped<WritableContract>(null, WritableContractDefinition)
        scopeDsl.scoped<BetsSegmentationRepository>(null, BetsSegmentationRepositoryDefinition)
        // Whatever this cache holds lasts as long as the scope instance. Closing the scope drops
        // it, and the next scope starts with a new cache.
        scopeDsl.scoped<ArenaDataCache>(null, ArenaDataCacheDefinition)
        scopeDsl.scoped<PagedDataSource>(null, PagedDataSourceDefinition)
        scopeDsl.scoped<PagedDataFeed>(null, PagedDataFeedDefinition)
        scopeDsl.factory<StakeOrderedListUseCase>(null, StakeOrderedDefinition)
        scopeDsl.factory<PreferredBetsListUseCase>(null, PreferredBetsDefinition)
        scopeDsl.factory<JalvedorRequestOptionsProvider>(null, JalvedorRequestOptionsDefinition)
        scopeDsl.factory<JalvedorDataMapper>(null, JalvedorDataMapperDefinition)
        scopeDsl.factory<JalvedorDataFormatter>(null, JalvedorDataFormatterDefinition)
        scopeDsl.factory<TopBetsSegmentationListUseCase>(null, TopBetsSegmentationListDefinition)
        scopeDsl.factory<TopBetsSegmentationSource2>(null, TopBetsSegmentationSource2Definition)
        scopeDsl.factory<TopBetsListUseCase>(null, TopBetsListDefinition)
        scopeDsl.factory<TopBetsSegmentationSource>(null, TopBetsSegmentationSourceDefinition)
        scopeDsl.factory<JalvedorInspirationsListUseCase>(null, JalvedorInspirationsListDefinition)
        scopeDsl.factory<InspirationDataMapper>(null, InspirationDataMapperDefinition)
        scopeDsl.factory<FirstBetsPageUseCase>(null, FirstBetsPageDefinition)
        scopeDsl.factory<BetsPageUseCase>(null, BetsPageDefinition)
        scopeDsl.factory<BetsPageDataMapper>(null, BetsPageDataMapperDefinition)
        scopeDsl.factory<ArenaFeedPagingUseCase>(null, ArenaFeedPagingDefinition)
        scopeDsl.factory<ArenaPagingUseCase>(null, ArenaPagingDefinition)
        scopeDsl.factory<ArenaFeedUseCase>(null, ArenaFeedDefinition)
        scopeDsl.factory<ArenaSectionUseCase>(null, ArenaSectionDefinition)
        scopeDsl.factory<SegmentationSourceListUseCase>(null, SegmentationSourceListDefinition)
        scopeDsl.factory<SegmentationPagingUseCase>(null, SegmentationPagingDefinition)
        scopeDsl.factory<DefaultEvlaFenListUseCase>(null, DefaultEvlaFenListDefinition)
        scopeDsl.factory<BetsHistoryListUseCase>(null, BetsHistoryListDefinition)
        scopeDsl.factory<BetsOverviewListUseCase>(null, BetsOverviewListDefinition)
        scopeDsl.factory<DefaultBetsListUseCase>(null, DefaultBetsListDefinition)
        scopeDsl.factory<LatestBetsSegmentationListUseCase>(null, LatestBetsSegmentationListDefinition)
        scopeDsl.factory<SegmentationListUseCase>(null, SegmentationListUseCaseDefinition)
        scopeDsl.factory<TopBetsListUseCase2>(null, TopBetsList2Definition)
        scopeDsl.factory<TopBetsSegmentationSource3>(null, TopBetsSegmentationSource3Definition)
        scopeDsl.factory<BetsInspirationsFirstPageUseCase>(null, BetsInspirationsFirstPageDefinition)
        scopeDsl.factory<InspirationsLoader>(null, InspirationsLoaderDefinition)
        scopeDsl.factory<InspirationsPageLoader>(null, InspirationsPageLoaderDefinition)
        scopeDsl.factory<TopBettorsLoader>(null, TopBettorsLoaderDefinition)
        scopeDsl.factory<EvlaFenEventTracker>(null, EventTrackerDefinition)
        scopeDsl.factory<EvlaFenSegmentationTracker>(null, SegmentationTrackerDefinition)
        // These view models are registered as plain factories, not through viewModelOf, so each
        // get() returns a new instance. Only the viewModelOf entries carry Koin's view model
        // marking.
        scopeDsl.factory<SettledTopBetListViewModel>(null, SettledTopBetListDefinition)
        scopeDsl.factory<InspirationBetListViewModel>(null, InspirationBetListDefinition)
        // viewModelOf takes a constructor reference and resolves every parameter with get() by
        // type. Each parameter type must therefore be defined in this scope or a parent one, or
        // creation fails at runtime.
        scopeDsl.viewModelOf(::EvlaFenViewModel)
        scopeDsl.viewModelOf(::TopBettorsViewModel)
        scopeDsl.viewModelOf(::WinnersTopTicketsViewModel)
        scopeDsl.viewModelOf(::LosersTopTicketsViewModel)
        scopeDsl.viewModelOf(::FaqViewModel)
        // Like the list view models above, these filter and inspiration view models are plain
        // factories. Moving them to viewModelOf would change how they are created.
        scopeDsl.factory<InspirationsViewModel>(null, InspirationsDefinition)
        scopeDsl.factory<InspirationFilterViewModel>(null, InspirationFilterDefinition)
        scopeDsl.factory<BetFilterViewModel>(null, BetFilterDefinition)
        scopeDsl.factory<EvaluatedFilterViewModel>(null, EvaluatedFilterDefinition)
        scopeDsl.viewModelOf(::BettingProfileSettledViewModel)
        scopeDsl.viewModelOf(::BettingProfileActiveViewModel)
        scopeDsl.viewModelOf(::UserProfileViewModel)
    }
}
