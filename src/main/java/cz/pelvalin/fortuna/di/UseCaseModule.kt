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
import melnotro.livedetail.MatchesLoader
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
import melnotro.fentalio.DateTimeDisplayFormatterImpl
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
import melnotro.odds.binding.IntListProvider
import app.fentalio.DateTimeDisplayFormatter
import melnotro.prematchbetslip.PrematchMarker
import melnotro.smartodds.SmartOddsChecker
import melnotro.sportstyle.SportColorMap
import melnotro.sportstyle.SportResourceResolver
import melnotro.ticket.ticketQualifier
import melnotro.usecase.DateFormatter
import melnotro.usecase.UseCaseMarker
import melnotro.userstate.BooleanFlowSupplier
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Definitions resolve lazily: a missing or mismatched dependency fails only when something first
 * asks for the type, not when the module loads. Each factory builds a new instance on every
 * lookup; each single builds one instance on first request and shares it for the life of the
 * container.
 */
val useCaseModule = module {

    factory {
        LiveEventChangeHandler(
            eventChangeHandler = get(),
        )
    }

    factory {
        FentaLioReducer(
            overviewLoader = get(),
            eventListLoader = get(),
            outrightLoader = get(),
            sportIdLoader = get(),
            selectEventHandler = get(),
            domainToPresentationMapper = get(),
        )
    }

    factory {
        ChangeFavoriteMatchUseCase(
            commonRepository = get(),
        )
    }

    factory {
        LiveGameTimeUpdater(
            timeProvider = get(),
        )
    }

    factory {
        // The qualifier must match the one the repository was declared under. An unqualified get
        // does not find qualified definitions and would resolve a different definition or none.
        MatchesFlowProvider(
            repository = get(ticketQualifier(TicketKind.LIVE, false)),
        )
    }

    factory {
        FilterClearer(
            repository = get(ticketQualifier(TicketKind.LIVE, false)),
        )
    }

    factory {
        OddsRefreshAction(
            repository = get(),
            bettingZoneResolver = get(),
        )
    }

    factory {
        MatchSourceLoader(
            repository = get(),
            liveMatchMapper = get(),
        )
    }

    factory {
        TranslationRefreshAction(
            liveDetailCommand = get(),
        )
    }

    factory {
        SimpleRepositoryCommand(
            repository = get(),
        )
    }

    factory {
        ScoreboardResetCommand(
            repository = get(),
        )
    }

    factory {
        OverviewLiveEventsLoader(
            liveEventLoader = get(),
        )
    }

    factory {
        OverviewLoader(
            stringProvider = get(),
            liveEventsLoader = get(),
            endpointLoader = get(),
        )
    }

    factory {
        TopLiveEventsLoader(
            liveEventsLoader = get(),
        )
    }

    factory {
        EventStateProvider(
            loader = get(),
        )
    }

    // factoryOf resolves every constructor parameter with an unqualified get. A class whose
    // parameters need a ticket qualifier must use an explicit factory block instead.
    factoryOf(::OutrightsLoader)

    factoryOf(::ActiveOutrightsLoader)

    factory {
        UserRepositoryWrapper(
            userRepository = get(),
        )
    }

    factory {
        PrematchMarker(
            repository = get(),
            prematchRepository = get(),
            marketComparator = get(),
            marketTitleResolver = get(),
        )
    }

    factory {
        EventParamsFactory(
            repositoryMap = get(),
        )
    }

    factory {
        MarketsOddsUpdater(
            repository = get(),
            outrightsRepository = get(),
            jalvedorInteractionObservable = get()
        )
    }

    factory {
        MarketsFilter(
            repository = get(),
            outrightsRepository = get()
        )
    }

    factory {
        LiveMatchLoader(
            repository = get(),
            eventParamsFactory = get()
        )
    }

    factory {
        ScoreboardCommand(
            repository = get(),
        )
    }

    factory {
        MatchesLoader(
            repository = get(),
            eventParamsFactory = get(),
        )
    }

    factory {
        UfcLoader(
            repository = get(),
            dateTimeFormatter = get(),
            sportIdLoader = get(),
            eventParamsFactory = get()
        )
    }

    factory {
        LaunchLiveDetailCountdownUseCase(
            container = get(),
            commonRepository = get(),
            isUserLoggedIn = get(),
            ticketEventsRepositoryMap = get()
        )
    }

    factory {
        CreateMatchDetailStatisticsUseCase(
            repository = get(),
            onLiveMatchDetailError = get(),
            getLiveMatchDetailStatistics = get(),
            eventParamsFactory = get()
        )
    }

    factory {
        MatchOddsLoader(
            repository = get(),
            sportIdLoader = get()
        )
    }

    factory {
        OddsMarketsUpdater(
            matchDetailRepository = get(),
            sportIdLoader = get(),
            oddsLoader = get()
        )
    }

    factory {
        MarketsOddsHolder(
            repository = get(),
            liveMatchOddConverter = get(),
            marketsOddsUpdater = get(),
            jalvedorInteractionObservable = get(),
            bettingZoneResolver = get()
        )
    }

    factory {
        OddsChangeReducer(
            jalvedorRepository = get(),
            eventParamsFactory = get(),
            oddsLoader = get()
        )
    }

    factory {
        // The live observer takes both its change source and its repository from the LIVE
        // qualifier. oddsLoader is unqualified and resolves the same way for both observers.
        JalvedorStateObserver(
            changeObservable = get(ticketQualifier(TicketKind.LIVE, false)),
            repository = get(ticketQualifier(TicketKind.LIVE, false)),
            oddsLoader = get()
        )
    }

    factory {
        // This is the MAIN counterpart of JalvedorStateObserver, so mixing in a LIVE dependency
        // here would combine two different tickets.
        JalvedorChangeObserver(
            changeObservable = get(ticketQualifier(TicketKind.MAIN, false)),
            repository = get(ticketQualifier(TicketKind.MAIN, false)),
            oddsLoader = get(),
            domainMapper = get()
        )
    }

    // One provider per ticket kind, told apart by the ticket qualifier
    factory<IntListProvider>(ticketQualifier(TicketKind.LIVE, false)) {
        // Each definition is typed and qualified. A plain get<IntListProvider>() with no qualifier
        // matches neither of them.
        IntListProvider(get(ticketQualifier(TicketKind.LIVE, false)))
    }

    factory<IntListProvider>(ticketQualifier(TicketKind.MAIN, false)) {
        IntListProvider(get(ticketQualifier(TicketKind.MAIN, false)))
    }

    factory {
        UserLoginChecker(repository = get())
    }

    // The lambda resolves UserLoginChecker anew on every call, so each call gets a fresh checker
    // and reads its loggedInFlow. No checker is held by the supplier itself.
    factory<BooleanFlowSupplier> {
        BooleanFlowSupplier {
            get<UserLoginChecker>().loggedInFlow
        }
    }

    factory {
        UserStateProvider(stateProvider = get())
    }

    factory {
        MatchStatsCommand(repository = get())
    }

    factory {
        StatisticsFilterUpdater()
    }

    factory {
        MatchDetailTabsBuilder(tVNetworkDelegate = get())
    }

    factory {
        EventStartSaver(repository = get())
    }

    factory {
        EventStartRemover(repository = get())
    }

    factory {
        ObserveEventStartUseCase(eventStartProvider = get())
    }

    factory {
        EventTimeChecker(timeProvider = get())
    }

    factory {
        PrematchLinkMapper(liveLinkMapper = get())
    }

    factoryOf(::SportColorMap)

    factoryOf(::SportResourceResolver)

    factory {
        // All three handlers must come from the same ticket kind so that add and remove act on one
        // jalvedor.
        LiveJalvedorOddClickHandler(
            addEventHandler = get(ticketQualifier(TicketKind.LIVE, false)),
            removeEventHandler = get(ticketQualifier(TicketKind.LIVE, false)),
            removeSingleEventHandler = get(ticketQualifier(TicketKind.LIVE, false))
        )
    }

    factory {
        // MAIN-ticket counterpart of LiveJalvedorOddClickHandler, with the same rule that all three
        // handlers share one qualifier.
        PrematchOddClickHandler(
            addEventHandler = get(ticketQualifier(TicketKind.MAIN, false)),
            removeEventHandler = get(ticketQualifier(TicketKind.MAIN, false)),
            removeSingleEventHandler = get(ticketQualifier(TicketKind.MAIN, false))
        )
    }

    factory {
        RefreshRepositoriesUseCase(repositoriesHolder = get())
    }

    factory {
        // This is the only definition here that pulls in both the MAIN and LIVE repositories.
        JalvedorRepositoryMap(
            mainRepository = get(ticketQualifier(TicketKind.MAIN, false)),
            liveRepository = get(ticketQualifier(TicketKind.LIVE, false))
        )
    }

    factoryOf(::LiveMarketNavigator)

    factoryOf(::PrematchMarketNavigator)

    factory {
        // Both repositories are resolved with the LIVE qualifier.
        IndexedFilter(
            jalveDorRepository = get(ticketQualifier(TicketKind.LIVE, false)),
            outrightsJalveDorRepository = get(ticketQualifier(TicketKind.LIVE, false))
        )
    }

    factoryOf(::MatchCompoundNameBuilder)

    factoryOf(::MarketMapper)

    factoryOf(::StringProvider)

    factoryOf(::MatchDetailTabs)

    factoryOf(::ItemSaver)

    factoryOf(::RepositoryStateObserver)

    // Because this is a factory, each lookup by either TeamIconsEnabledCondition or FlagSupplier
    // builds a new instance.
    factoryOf(::TeamIconsEnabledCondition) bind FlagSupplier::class

    factoryOf(::MatchSearchUseCase) bind PrematchUseCase::class

    factoryOf(::LoadPrematchOverviewUseCase)

    // The single is bound to LiveEventsObservable too, so both types return one shared instance.
    // Subscribers through either type therefore share its state.
    singleOf(::SubscribeOverviewRestChangesUseCase) bind LiveEventsObservable::class

    // The bind lets callers inject DateFormatter while receiving a TranslatedDateFormatter, built
    // fresh on each lookup.
    factoryOf(::TranslatedDateFormatter) bind DateFormatter::class

    factoryOf(::DateTimeDisplayFormatterImpl) bind DateTimeDisplayFormatter::class

    factoryOf(::MatchesRepositoryHolder) bind UseCaseMarker::class

    factoryOf(::TicketCodeFactory)

    // As a single, one formatter instance is shared by every caller for the container's lifetime.
    singleOf(::MatchTimerFormatter)

    // Shared like MatchTimerFormatter above: one instance for all callers.
    singleOf(::LiveMatchScoreFormatter)

    factoryOf(::MatchControlsFactory)

    factoryOf(::OnlineChannelRepository)

    factoryOf(::SmartOddsChecker)

    factoryOf(::SetEndpointChecker)

    factoryOf(::EndpointUrlResolver)

    factoryOf(::RestApiVersionProvider)

    factoryOf(::RestApiUrlBuilder)

    factoryOf(::ApiVersionLoader)

    factoryOf(::EndpointListLoader)

    factoryOf(::EndpointSaver)

    factoryOf(::CurrentEndpointLoader)

    factoryOf(::RepositoryConfigObserver)

    // Asking for AsyncBooleanProvider returns this same single, not a separate copy. The bindings
    // below work the same way, one shared instance per concrete class.
    singleOf(::LoadUserConsentUseCaseImpl) bind AsyncBooleanProvider::class

    singleOf(::ConsentSaverImpl) bind ConsentSaver::class

    // Code that asks for ConsentChoiceSaver receives the ShareTicketUseCaseImpl single.
    singleOf(::ShareTicketUseCaseImpl) bind ConsentChoiceSaver::class

    singleOf(::EvlaFenEnabledCheck) bind Condition::class

    singleOf(::ShareToEvlaFenUseCaseImpl) bind StringAction::class

    singleOf(::CompetitionGrouper)
}
