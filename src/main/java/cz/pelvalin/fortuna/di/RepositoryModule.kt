package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.AnalysesRepository
import cz.pelvalin.fortuna.repository.BootstrapRepository
import cz.pelvalin.fortuna.repository.BranchOfficeRepository
import cz.pelvalin.fortuna.repository.CasinoGamesRepositoryImpl
import cz.pelvalin.fortuna.repository.ChatRepositoryImpl
import cz.pelvalin.fortuna.repository.ClientRepository
import cz.pelvalin.fortuna.repository.CmsRepository
import cz.pelvalin.fortuna.repository.ConnectivityRepository
import cz.pelvalin.fortuna.repository.ExploreItemsRepositoryImpl
import cz.pelvalin.fortuna.repository.HeroBannerAutoscrollRepositoryImpl
import cz.pelvalin.fortuna.repository.HeroBannerRepositoryImpl
import cz.pelvalin.fortuna.repository.HomepageRepository
import cz.pelvalin.fortuna.repository.KeyboardRepository
import cz.pelvalin.fortuna.repository.LiveDetailStatisticsRepository
import cz.pelvalin.fortuna.repository.MainSearchRepository
import cz.pelvalin.fortuna.repository.MarathonListRepositoryImpl
import cz.pelvalin.fortuna.repository.MarathonRepository
import cz.pelvalin.fortuna.repository.MarketingBannerListRepositoryImpl
import cz.pelvalin.fortuna.repository.MarketsRepository
import cz.pelvalin.fortuna.repository.MatchesRepository
import cz.pelvalin.fortuna.repository.OverviewRepositoryImpl
import cz.pelvalin.fortuna.repository.PlayItemsRepositoryImpl
import cz.pelvalin.fortuna.repository.PrematchSportsRepositoryImpl
import cz.pelvalin.fortuna.repository.ScoreboardRepository
import cz.pelvalin.fortuna.repository.StreamRepository
import cz.pelvalin.fortuna.repository.TicketFilterRepository
import cz.pelvalin.fortuna.repository.TicketListRepository
import cz.pelvalin.fortuna.repository.TopicRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.repository.VegasDownloadRepository
import cz.pelvalin.fortuna.repository.WebMessageDataRepository
import cz.pelvalin.fortuna.repository.WebMessageRepositoryImpl
import cz.pelvalin.fortuna.repository.WidgetOverviewRepositoryImpl

import melnotro.prematchbetslip.RecreateJalvedorRepository
import melnotro.prematchbetslip.UrlResolver
import app.jalvedor.settings.JalvedorMarker
import app.contracts.MatchDetailSource
import app.contracts.PrematchCategoryRepository
import app.contracts.StakeSplitApi2
import app.brand.BrandRepository
import melnotro.sharing.TicketSharingApi
import melnotro.chat.ChatController
import melnotro.home.CompetitionRepository
import melnotro.home.CompetitionsSource
import melnotro.home.CountdownConfig
import melnotro.home.FooterUrlResolver
import melnotro.home.KycBannerRepository
import melnotro.home.MarathonListRepository
import melnotro.mx.MiscRepository
import app.banners.BannerRepository
import melnotro.jalvedor3.JalvedorApi2
import melnotro.accountsession.SessionStore
import melnotro.userstate.UserStateRepository
import app.home.AndroidVersionCheck
import app.home.AppRatingPolicy
import app.home.JalvedorMapper2
import app.home.CarouselRepository
import app.home.ContentRepository
import app.home.EndpointLoader
import app.home.EndpointSelector
import app.home.EndpointSelectorImpl
import app.home.FilterState
import app.home.FilterState2
import app.home.FooterLinkResolver
import app.home.MatchStartSubscriber
import app.home.ExtendedStateSource as OverviewDataSource
import app.home.OverviewRepository
import app.home.OverviewRepositoryImpl2
import app.home.RepositoryWrapper
import app.home.ReviewLauncher
import app.home.StateSource
import app.home.StateSourceImpl
import app.home.StaticEndpointLoader
import app.home.UfcStreamSource
import app.home.VersionLoader
import app.home.VersionProvider
import app.home.WebMessageRepositoryVq
import melnotro.usecases.OddsRepository
import app.debugmenu.MenuItemDataSource
import app.debugmenu.MenuItemRepository
import melnotro.webmessage.WebMessageRepository

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Koin module with the repository definitions.
 */
internal val repositoryModule = module {
    single<StreamRepository> { StreamRepository(get()) }
    single<KeyboardRepository> { KeyboardRepository() }
    // Held as a singleton, so every consumer of FilterState2 observes and mutates one shared
    // state.
    single<FilterState2> { FilterState2() }
    single<ConnectivityRepository> {
        // The positional get() calls infer their types from the constructor's parameter types. A
        // reordered constructor with distinct types still resolves, but every parameter type must
        // be defined.
        ConnectivityRepository(get(), get(), get(), get(), get())
    }
    single<UserRepository> {
        UserRepository(get(), get(), get())
    } binds arrayOf(UserStateRepository::class, UserRepository::class)
    single<ClientRepository> {
        ClientRepository(get(), get(), get(), get(), get(), get())
    } binds arrayOf(ClientRepository::class, UrlResolver::class)
    // singleOf resolves every constructor parameter with get(). Adding a constructor parameter
    // needs a matching definition somewhere in the graph, or resolution fails when the instance is
    // first created.
    singleOf(::OverviewRepositoryImpl) bind OverviewDataSource::class
    singleOf(::WidgetOverviewRepositoryImpl) bind FooterLinkResolver::class
    singleOf(::OverviewRepositoryImpl2) bind OverviewRepository::class
    // Resolvable as MatchesRepository and as StakeSplitApi2, both giving the same singleton.
    singleOf(::MatchesRepository) binds arrayOf(StakeSplitApi2::class)
    single<TicketFilterRepository> { TicketFilterRepository(get()) }
    // Four separate TicketListRepository singletons exist, one per qualifier, each with its own
    // state. A plain get<TicketListRepository>() matches none of them, so every consumer must pass
    // named(...) with exactly one of these four strings.
    single<TicketListRepository>(named("ticketHistory")) { TicketListRepository(get(), get(), get()) }
    single<TicketListRepository>(named("ticketPicker")) { TicketListRepository(get(), get(), get()) }
    single<TicketListRepository>(named("ticketClaim")) { TicketListRepository(get(), get(), get()) }
    single<TicketListRepository>(named("placedTicket")) { TicketListRepository(get(), get(), get()) }
    singleOf(::RepositoryWrapper) binds arrayOf(JalvedorMarker::class)
    single<SessionStore> { SessionStore(get(), get(), get()) }
    single<AnalysesRepository> {
        // Named arguments keep this call independent of parameter order. Each get() is still
        // resolved by the parameter's declared type.
        AnalysesRepository(
            apollo = get(),
            logger = get(),
            deviceInfo = get(),
            cache = get(),
            graphCms = get(),
            dao = get(),
            marketModelMapper = get(),
            predictionProvider = get(),
            settingsManager = get(),
            shareImagesManager = get(),
            shareManager = get(),
            shareMareEventsMapper = get(),
        )
    }
    single<BranchOfficeRepository> {
        BranchOfficeRepository(
            get(),
            get(),
            settingsManager = get(),
        )
    }
    single<MainSearchRepository> {
        MainSearchRepository(
            bettingApi = get(),
            graphCms = get(),
            searchManager = get(),
        )
    }
    single<VegasDownloadRepository> {
        VegasDownloadRepository(
            httpClient = get(),
            logger = get(),
            priceGroupDao = get(),
            vegas = get(),
        )
    }
    single<CmsRepository> { CmsRepository(get(), get(), get()) }
    // KycBannerRepository and HomepageRepository requests resolve to the same HomepageRepository
    // singleton.
    singleOf(::HomepageRepository) binds arrayOf(KycBannerRepository::class, HomepageRepository::class)
    singleOf(::HeroBannerRepositoryImpl) bind CompetitionsSource::class
    singleOf(::HeroBannerAutoscrollRepositoryImpl) bind CountdownConfig::class
    singleOf(::ExploreItemsRepositoryImpl) bind MenuItemRepository::class
    // factoryOf makes a new CarouselRepository per injection. It holds no state shared between
    // consumers.
    factoryOf(::CarouselRepository)
    singleOf(::MarketingBannerListRepositoryImpl) bind BannerRepository::class
    single<MarathonRepository> {
        MarathonRepository(
            apollo = get(),
            childStatusProvider = get(),
            marathonCardDao = get(),
            logger = get(),
            favoritesUpdater = get(),
            matchAuxiliaryDao = get(),
            playItemsRepository = get(),
            settingsManager = get(),
            pushManager = get(),
            matchesChangeManager = get(),
            countriesManager = get(),
            liveDetailManager = get(),
            wsMatchResponseMapper = get(),
            marathonFavoriteDao = get(),
            matchIdResolver = get(),
            dispatchers = get(),
        )
    }
    single<ScoreboardRepository> {
        ScoreboardRepository(
            scoreboardDao = get(),
            scoreboardManager = get(),
            scoreboardInitialFetcher = get(),
            initialValueDao = get(),
            logger = get(),
            scoreboardUpdateMapper = get(),
            settingsManager = get(),
            liveDetailManager = get(),
            coroutineHelper = get(),
        )
    }
    single<ContentRepository> { ContentRepository(get()) }
    single<LiveDetailStatisticsRepository> {
        LiveDetailStatisticsRepository(
            manager = get(),
            matchDao = get(),
            logger = get(),
            favoritesUpdater = get(),
            liveScoreDao = get(),
            dispatchers = get(),
        )
    }
    single<UfcStreamSource> { UfcStreamSource(get()) }
    single<CompetitionRepository> {
        CompetitionRepository(
            competitionDao = get(),
            countriesManager = get(),
            sportsManager = get(),
            leaguesManager = get(),
            paramsManager = get()
        )
    }
    // This is registered under the concrete implementation type, not an interface. Consumers ask
    // for CasinoGamesRepositoryImpl or OddsRepository, and both get the same instance.
    single<CasinoGamesRepositoryImpl> {
        CasinoGamesRepositoryImpl(
            apiClient = get(),
            gamesDao = get(),
            providerDao = get(),
            updateMapper = get(),
            cdnUrl = get(),
            settingsManager = get(),
            dispatchers = get(),
            localStore = get(),
        )
    } bind OddsRepository::class
    single<TopicRepository> {
        TopicRepository(
            dao = get(),
            clientConfigurationRepository = get(),
            preferencesManager = get(),
            logger = get(),
        )
    }
    single<ReviewLauncher> { ReviewLauncher(get()) }
    single<AppRatingPolicy> { AppRatingPolicy(get()) }
    single<BootstrapRepository> { BootstrapRepository(get()) }
    single<RecreateJalvedorRepository> {
        RecreateJalvedorRepository(
            dao = get(),
            jalveDorButtonRepositoryImpl = get(),
            logger = get(),
            liveDetailManager = get(),
        )
    }
    // A factory, so a new BrandRepository is built on each request.
    factory<BrandRepository> { BrandRepository(get()) }
    factory<FooterUrlResolver> {
        FooterUrlResolver(
            get(),
            settingsManager = get(),
            clientConfigurationRepository = get(),
            configurationRepository = get(),
            matchesManager = get(),
            marketsManager = get(),
            liveDetailManager = get(),
            competitionsManager = get(),
        )
    }
    singleOf(::ChatRepositoryImpl) bind ChatController::class
    factory<AndroidVersionCheck> {
        AndroidVersionCheck(
            manager = get(),
            factory = get(),
            tasksProvider = get(),
        )
    }
    // Consumers depend on EndpointSelector, so the implementation can be swapped here without
    // touching them.
    singleOf(::EndpointSelectorImpl) bind EndpointSelector::class
    singleOf(::StaticEndpointLoader) bind EndpointLoader::class
    // The Vq variant is a factory, while WebMessageRepositoryImpl below is the singleton behind
    // WebMessageRepository. These are distinct objects with no shared state.
    factoryOf(::WebMessageRepositoryVq)
    factoryOf(::WebMessageDataRepository)
    singleOf(::WebMessageRepositoryImpl) bind WebMessageRepository::class
    // Being a factory, every request for PrematchSportsRepositoryImpl, PrematchCategoryRepository
    // or FilterState builds a new instance. Two consumers therefore never share filter state
    // through this binding, unlike the FilterState2 singleton.
    factory<PrematchSportsRepositoryImpl> { PrematchSportsRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) } binds arrayOf(PrematchCategoryRepository::class, FilterState::class)
    singleOf(::PlayItemsRepositoryImpl) bind MenuItemDataSource::class
    singleOf(::MarathonListRepositoryImpl) bind MarathonListRepository::class
    single<MatchStartSubscriber> {
        MatchStartSubscriber(
            scope = get(),
            logger = get(),
            matchStartHandler = get(),
        )
    }
    // Each injection of MarketsRepository or MatchDetailSource creates a fresh instance with its
    // own state. Anything that must persist across screens cannot live in this object.
    factory<MarketsRepository> { MarketsRepository(api = get(), logger = get(), extensionsScopesMapper = get(), sportOptionMapper = get(), matchMarketsMapper = get(), coroutineHelper = get(), cacher = get(), liveDetailManager = get(), residentDao = get(), eventContentDao = get(), eventDetailDao = get()) } bind MatchDetailSource::class
    singleOf(::StateSourceImpl) bind StateSource::class
    single<JalvedorApi2> {
        JalvedorApi2(get())
    }
    single<TicketSharingApi> {
        TicketSharingApi(get())
    }
    single<MiscRepository> {
        MiscRepository(
            get(),
            get(),
            get(),
        )
    }
    // Registered only under its own type, with no interface binding.
    singleOf(::JalvedorMapper2)
    singleOf(::VersionLoader) bind VersionProvider::class
}
