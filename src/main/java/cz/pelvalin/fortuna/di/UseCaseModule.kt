/*
 * Registers a Koin module of use cases, loaders, formatters, navigators and click handlers for the
 * overview, match detail, ticket, consent and endpoint code. Most entries are factories, so each
 * request builds a fresh object. The few single entries share one instance with every caller,
 * including callers that ask for a type attached with bind. Each get() inside a definition is
 * resolved by type only when that definition runs. Declaration order here therefore has no effect,
 * and a missing dependency fails only when the object is first requested. Many entries pass a
 * ready definition value instead of a lambda; these lines only set the registered type and
 * lifetime.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.ChangeFavoriteMatchUseCase
import cz.pelvalin.fortuna.usecases.LoadPrematchOverviewUseCase
import cz.pelvalin.fortuna.usecases.LoadUserConsentUseCaseImpl
import cz.pelvalin.fortuna.usecases.RefreshRepositoriesUseCase
import cz.pelvalin.fortuna.usecases.ShareTicketUseCaseImpl
import cz.pelvalin.fortuna.usecases.ShareToEvlaFenUseCaseImpl
import cz.pelvalin.fortuna.usecases.SubscribeOverviewRestChangesUseCase
import cz.pelvalin.fortuna.usecases.livedetail.CreateMatchDetailStatisticsUseCase
import cz.pelvalin.fortuna.usecases.livedetail.LaunchLiveDetailCountdownUseCase
import cz.pelvalin.fortuna.usecases.prematch.ObserveEventStartUseCase
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.prematch.domain.usecase.PrematchUseCase
import app.jalvedor.settings.Condition
import app.jalvedor.settings.StringAction
import melnotro.config2.TeamIconsEnabledCondition
import melnotro.homewidgets.LiveEventsObservable
import melnotro.icon.FlagSupplier
import app.matchdetail.JalvedorChangeObserver
import app.matchdetail.JalvedorStateObserver
import app.matchdetail.EventParamsFactory
import app.matchdetail.EventStateProvider
import app.matchdetail.LiveMatchLoader
import app.matchdetail.LiveMatchScoreFormatter
import app.matchdetail.MarketsFilter
import app.matchdetail.MarketsOddsHolder
import app.matchdetail.MarketsOddsUpdater
import app.matchdetail.MatchControlsFactory
import app.matchdetail.MatchDetailTabs
import app.matchdetail.MatchOddsLoader
import app.matchdetail.MatchSourceLoader
import app.matchdetail.MatchStatsCommand
import app.matchdetail.MatchTimerFormatter
import app.matchdetail.MatchesLoader
import app.matchdetail.OddsChangeReducer
import app.matchdetail.OddsMarketsUpdater
import app.matchdetail.OddsRefreshAction
import app.matchdetail.ScoreboardCommand
import app.matchdetail.ScoreboardResetCommand
import app.matchdetail.SimpleRepositoryCommand
import app.matchdetail.StatisticsFilterUpdater
import app.matchdetail.TicketCodeFactory
import app.matchdetail.TranslationRefreshAction
import app.matchdetail.UfcLoader
import melnotro.fentalio.ActiveOutrightsLoader
import app.fentalio.ApiVersionLoader
import app.fentalio.AsyncBooleanProvider
import app.fentalio.JalvedorRepositoryMap
import app.fentalio.CompetitionGrouper
import app.fentalio.ConsentChoiceSaver
import app.fentalio.ConsentSaver
import app.fentalio.ConsentSaverImpl
import app.fentalio.CurrentEndpointLoader
import app.fentalio.MatchesLoader as OverviewMatchesLoader
import app.fentalio.EndpointListLoader
import app.fentalio.EndpointSaver
import app.fentalio.EndpointUrlResolver
import app.fentalio.FilterClearer
import app.fentalio.ItemSaver
import app.fentalio.LiveJalvedorOddClickHandler
import app.fentalio.LiveEventChangeHandler
import app.fentalio.LiveGameTimeUpdater
import app.fentalio.LiveMarketNavigator
import app.fentalio.FentaLioReducer
import app.fentalio.MarketMapper
import app.fentalio.MatchCompoundNameBuilder
import app.fentalio.MatchSearchUseCase
import app.fentalio.MatchesFlowProvider
import app.fentalio.MatchesRepositoryHolder
import app.fentalio.OnlineChannelRepository
import melnotro.fentalio.OutrightsLoader
import app.fentalio.OverviewLiveEventsLoader
import app.fentalio.OverviewLoader
import app.fentalio.PrematchLinkMapper
import app.fentalio.PrematchMarketNavigator
import app.fentalio.PrematchOddClickHandler
import app.fentalio.RepositoryConfigObserver
import app.fentalio.RepositoryStateObserver
import app.fentalio.RestApiUrlBuilder
import app.fentalio.RestApiVersionProvider
import app.fentalio.SetEndpointChecker
import app.fentalio.EvlaFenEnabledCheck
import app.fentalio.TopLiveEventsLoader
import app.fentalio.TranslatedDateFormatter
import app.fentalio.UserLoginChecker
import app.fentalio.UserRepositoryWrapper
import app.fentalio.UserStateProvider
import melnotro.localisation.StringProvider
import melnotro.matchdetail.EventStartRemover
import melnotro.matchdetail.EventStartSaver
import melnotro.matchdetail.EventTimeChecker
import melnotro.matchdetail.MatchDetailTabsBuilder
import melnotro.odds.binding.IndexedFilter
import app.fentalio.JalvedorTicketStore
import app.fentalio.KindCodeChecker
import melnotro.odds.binding.IntListProvider
import app.fentalio.DateTimeDisplayFormatter
import melnotro.prematchbetslip.DateFormatter as PrematchDateFormatter
import melnotro.prematchbetslip.PrematchMarker
import melnotro.smartodds.SmartOddsChecker
import melnotro.sportstyle.SportColorMap
import melnotro.sportstyle.SportResourceResolver
import melnotro.sportstyle.SportStyleHelper
import melnotro.ticket.ticketQualifier
import melnotro.usecase.DateFormatter
import melnotro.usecase.UseCaseMarker
import melnotro.userstate.BooleanFlowSupplier
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import melnotro.usecase.SetCollapsedStatisticsUseCase
import melnotro.domain.MarathonRefreshUseCase
import melnotro.domain.RegistrationBannerController
import melnotro.evlafen.EvlaFenFeature
import melnotro.home.HomeRefreshUseCase
import melnotro.sports.SportsRefreshUseCase
import melnotro.utils.JalvedorStore
import app.fentalio.MatchesRepositoryWrapper
import melnotro.favorites.FavoriteUseCase
import melnotro.favorites.LoadFavoriteMatchUseCase
import melnotro.favorites.NotificationsUseCase
import melnotro.favorites.ObserveFavoriteMatchIdsUseCase

/**
 * module only collects definitions; nothing is constructed until the module is loaded into Koin
 * and a type is requested.
 */
val useCaseModule = module {
    // get() takes the constructor's single parameter type from the call, so exactly one definition
    // of that type must be resolvable or creation throws.
    factory { SetCollapsedStatisticsUseCase(get()) }

    factory {
        LiveEventChangeHandler(
            get(),
        )
    }

    factory {
        FentaLioReducer(
            get(),
        )
    }

    // The definition object is created once, when the module is built, and then invoked on each
    // request because this is a factory.
    factory<ChangeFavoriteMatchUseCase>(definition = ChangeFavoriteMatchUseCaseDefinition())

    factory<LiveGameTimeUpdater>(definition = LiveGameTimeUpdaterDefinition())

    // .instance reuses one prebuilt definition value, while the Definition() forms above build
    // theirs when the module is built; both run per request.
    factory<MatchesFlowProvider>(definition = MatchesFlowProviderFactory.instance)

    factory<FilterClearer>(definition = FilterClearerFactory.instance)

    factory<OddsRefreshAction>(definition = OddsRefreshActionFactory.instance)

    factory<MatchSourceLoader>(definition = MatchSourceLoaderFactory.instance)

    factory<TranslationRefreshAction>(definition = TranslationRefreshActionFactory.instance)

    factory {
        SimpleRepositoryCommand(
            get(),
        )
    }

    factory {
        ScoreboardResetCommand(
            get(),
        )
    }

    factory {
        OverviewLiveEventsLoader(
            get(),
            get(),
        )
    }

    factory {
        OverviewLoader(
            get(),
            get(),
        )
    }

    factory {
        TopLiveEventsLoader(
            get(),
            get(),
        )
    }

    factory {
        EventStateProvider(
            get(),
        )
    }

    // factoryOf resolves every constructor parameter with get() at creation time, so each
    // parameter type needs its own definition.
    factoryOf(::OutrightsLoader)

    factoryOf(::ActiveOutrightsLoader)

    factory {
        UserRepositoryWrapper(
            get(),
        )
    }

    // Callers asking for PrematchMarker get a JalvedorTicketStore. Its argument is looked up under
    // the MAIN ticket qualifier, so only a definition registered with that exact qualifier
    // matches; an unqualified one of the same type would not.
    factory<PrematchMarker> {
        JalvedorTicketStore(
            get(ticketQualifier(TicketKind.MAIN, false)),
        )
    }

    factory {
        EventParamsFactory(
            get(),
        )
    }

    factory {
        MarketsOddsUpdater(
            get(),
        )
    }

    factory {
        MarketsFilter(
            get(),
        )
    }

    factory {
        LiveMatchLoader(
            get(),
        )
    }

    factory {
        ScoreboardCommand(
            get(),
        )
    }

    // Two unrelated MatchesLoader types are registered: this one under the overview alias, the
    // next under the match-detail name, so their keys never collide.
    factory<OverviewMatchesLoader>(definition = MatchesLoaderFactory())
    factory { MatchesLoader(get()) }

    factory {
        UfcLoader(
            get(),
        )
    }

    // No get() calls, so this use case needs nothing from the container.
    factory {
        LaunchLiveDetailCountdownUseCase(
        )
    }

    // Each get() is typed by its parameter position; two parameters of the same type would receive
    // two separate factory instances.
    factory {
        CreateMatchDetailStatisticsUseCase(
            get(),
            get(),
        )
    }

    factory {
        MatchOddsLoader(
            get(),
        )
    }

    factory<OddsMarketsUpdater>(definition = OddsMarketsUpdaterDefinition())

    factory<MarketsOddsHolder>(definition = MarketsOddsHolderDefinition())

    factory<OddsChangeReducer>(definition = OddsChangeReducerDefinition())

    factory<JalvedorStateObserver>(definition = JalvedorStateObserverDefinition())

    factory<JalvedorChangeObserver>(definition = JalvedorChangeObserverDefinition())

    // One provider per ticket kind, told apart by the ticket qualifier
    factory<IntListProvider>(ticketQualifier(TicketKind.LIVE, false), definition = LiveSelectedTicketItemsDefinition())

    // Same type as the LIVE entry above, but keyed by the MAIN qualifier. A plain
    // get<IntListProvider>() matches neither entry; callers must pass one of the two qualifiers.
    factory<IntListProvider>(ticketQualifier(TicketKind.MAIN, false), definition = MainSelectedTicketItemsDefinition())

    factory<UserLoginChecker>(definition = UserLoginCheckerDefinition())

    // This is the unqualified BooleanFlowSupplier, so any plain request for that type lands here.
    factory<BooleanFlowSupplier>(definition = ObserveIsUserLoggedInDefinition())

    factory<UserStateProvider>(definition = UserStateProviderDefinition())

    factory<MatchStatsCommand>(definition = MatchStatsCommandDefinition())

    factory<StatisticsFilterUpdater>(definition = StatisticsFilterUpdaterDefinition())

    factory<MatchDetailTabsBuilder>(definition = MatchDetailTabsBuilderDefinition())

    factory<EventStartSaver>(definition = EventStartSaverDefinition())

    factory<EventStartRemover>(definition = EventStartRemoverDefinition())

    factory<ObserveEventStartUseCase>(definition = ObserveEventStartDefinition())

    factory<EventTimeChecker>(definition = EventTimeCheckerDefinition())

    factory<PrematchLinkMapper>(definition = PrematchLinkMapperDefinition())

    // Lowercase definition values and object factories are used the same way as the Definition()
    // classes: Koin calls them with the scope and parameters on each request.
    factory<SportColorMap>(definition = sportColorMapDefinition)

    factory<SportResourceResolver>(definition = sportResourceResolverDefinition)

    factory<SportStyleHelper>(definition = SportStyleHelperFactory)

    factory<LiveJalvedorOddClickHandler>(definition = LiveJalvedorOddClickHandlerFactory.instance)

    factory<PrematchOddClickHandler>(definition = PrematchOddClickHandlerFactory.instance)

    factory<RefreshRepositoriesUseCase>(definition = RefreshRepositoriesUseCaseFactory.instance)

    factory<JalvedorRepositoryMap>(definition = JalvedorRepositoryMapFactory.instance)

    factory<LiveMarketNavigator>(definition = liveMarketNavigatorDefinition)

    factory<PrematchMarketNavigator>(definition = prematchMarketNavigatorDefinition)

    // Built directly from TicketKind.LIVE with no container lookups, so every IndexedFilter
    // request gets a checker fixed to the live kind.
    factory<IndexedFilter> {
        KindCodeChecker(
            TicketKind.LIVE
            // the live kind's pending selections (KindCodeChecker implements IndexedFilter)
        )
    }

    factory<MatchCompoundNameBuilder>(definition = matchCompoundNameBuilderDefinition)

    factory<MarketMapper>(definition = MarketMapperFactory)

    factory<StringProvider>(definition = LiveLocaleProviderFactory)

    factory<MatchDetailTabs>(definition = MatchDetailTabsFactory())

    factory<ItemSaver>(definition = ItemSaverFactory())

    factory<RepositoryStateObserver>(definition = RepositoryStateObserverFactory())

    // bind adds FlagSupplier as a second key for this factory. A FlagSupplier request returns a
    // new TeamIconsEnabledCondition, not one shared with TeamIconsEnabledCondition requests.
    factory<TeamIconsEnabledCondition>(definition = TeamIconsEnabledConditionFactory()) bind FlagSupplier::class

    // Requests for PrematchUseCase are served by a new MatchSearchUseCase each time.
    factory<MatchSearchUseCase>(definition = MatchSearchUseCaseFactory()) bind PrematchUseCase::class

    factory<LoadPrematchOverviewUseCase>(definition = LoadPrematchOverviewUseCaseFactory())

    // A single with bind: SubscribeOverviewRestChangesUseCase and LiveEventsObservable both
    // resolve to the same object, so state held by one is seen through the other.
    single<SubscribeOverviewRestChangesUseCase>(definition = SubscribeOverviewRestChangesUseCaseSingleton) bind LiveEventsObservable::class

    // Registered for melnotro.usecase.DateFormatter; the prematch betslip DateFormatter is a
    // different type and is wired below.
    factory<TranslatedDateFormatter>(definition = TranslatedDateFormatterFactory()) bind DateFormatter::class

    // Reused for the prematch betslip formatter below. That entry is also a factory, so each
    // request gets its own new DateTimeDisplayFormatter.
    factory<DateTimeDisplayFormatter>(definition = DateTimeDisplayFormatterFactory())

    // The betslip state mapper's match date formatter is the same display formatter.
    factory<PrematchDateFormatter> { get<DateTimeDisplayFormatter>() }

    // A UseCaseMarker request yields a new MatchesRepositoryHolder, not one shared with other
    // MatchesRepositoryHolder requests.
    factory<MatchesRepositoryHolder>(definition = matchesRepositoryHolderDefinition) bind UseCaseMarker::class

    factory<TicketCodeFactory>(definition = ticketCodeFactoryDefinition)

    // As a single, the timer formatter is built on first request and then shared by every match
    // detail consumer.
    single<MatchTimerFormatter>(definition = MatchTimerFormatterSingleton)

    single<LiveMatchScoreFormatter>(definition = LiveMatchScoreFormatterSingleton)

    factory<MatchControlsFactory>(definition = matchControlsFactoryDefinition)

    factory<OnlineChannelRepository>(definition = onlineChannelRepositoryDefinition)

    factory<SmartOddsChecker>(definition = smartOddsCheckerDefinition)

    // The endpoint entries from here to RepositoryConfigObserver are factories. Any endpoint state
    // they share must live in their dependencies, not in these objects.
    factory<SetEndpointChecker>(definition = setEndpointCheckerDefinition)

    factory<EndpointUrlResolver>(definition = endpointUrlResolverDefinition)

    factory<RestApiVersionProvider>(definition = restApiVersionProviderDefinition)

    factory<RestApiUrlBuilder>(definition = restApiUrlBuilderDefinition)

    factory<ApiVersionLoader>(definition = apiVersionLoaderDefinition)

    factory<EndpointListLoader>(definition = endpointListLoaderDefinition)

    factory<EndpointSaver>(definition = endpointSaverDefinition)

    factory<CurrentEndpointLoader>(definition = currentEndpointLoaderDefinition)

    factory<RepositoryConfigObserver>(definition = repositoryConfigObserverDefinition)

    // The consent loader is shared: AsyncBooleanProvider requests return this same
    // LoadUserConsentUseCaseImpl instance.
    single<LoadUserConsentUseCaseImpl>(definition = LoadUserConsentUseCaseSingleton) bind AsyncBooleanProvider::class

    // ConsentSaver requests return the one ConsentSaverImpl, so all saves go through a single
    // object.
    single<ConsentSaverImpl>(definition = ConsentSaverImplSingleton) bind ConsentSaver::class

    // ConsentChoiceSaver is served by the shared ShareTicketUseCaseImpl, not by ConsentSaverImpl.
    single<ShareTicketUseCaseImpl>(definition = ShareTicketUseCaseSingleton) bind ConsentChoiceSaver::class

    // Any plain Condition request resolves to this shared EvlaFenEnabledCheck.
    single<EvlaFenEnabledCheck>(definition = EvlaFenEnabledCheckSingleton) bind Condition::class

    // StringAction requests likewise get the one ShareToEvlaFenUseCaseImpl.
    single<ShareToEvlaFenUseCaseImpl>(definition = ShareToEvlaFenUseCaseSingleton) bind StringAction::class

    // Single without bind: only a CompetitionGrouper request reaches this shared instance.
    single<CompetitionGrouper>(definition = CompetitionGrouperSingleton)

    // The old home page's refresh use cases, banner tracking, arena switch and odds store.
    factory<HomeRefreshUseCase>(definition = homeRefreshUseCaseDefinition)

    // Like the home refresh above, this is a factory, so each screen or caller gets its own
    // refresh use case.
    factory<SportsRefreshUseCase>(definition = sportsRefreshUseCaseDefinition)

    factory<MarathonRefreshUseCase>(definition = marathonRefreshUseCaseDefinition)

    factory<RegistrationBannerController>(definition = registrationBannerControllerDefinition)

    factory<EvlaFenFeature>(definition = evlaFenFeatureDefinition)

    // JalvedorStore is registered as a factory, so two requests give two store objects unless its
    // definition returns a shared one.
    factory<JalvedorStore>(definition = jalvedorStoreDefinition)

    factory<MatchesRepositoryWrapper>(definition = matchesRepositoryWrapperDefinition)

    // The live favourites, read from and written to PersistentData.
    factoryOf(::FavoriteUseCase)
    // As with FavoriteUseCase, every constructor parameter is resolved by type when the use case
    // is created.
    factoryOf(::NotificationsUseCase)
    factoryOf(::LoadFavoriteMatchUseCase)
    // The favourite match id observer is a factory too, so each collector holds its own instance.
    factoryOf(::ObserveFavoriteMatchIdsUseCase)
}
