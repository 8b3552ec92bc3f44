/*
 * Registers the app's repositories and data sources in one Koin module. Most entries are
 * singletons, built once per Koin container when first requested. The factory and factoryOf
 * entries instead build a new instance on every injection. The singleOf and factoryOf constructor
 * references let Koin fill each constructor parameter by type, while the definition entries hand
 * construction to separately declared lambdas. The bind and binds clauses expose an instance under
 * extra interface types too, so a request for a secondary type gets the object built by that
 * definition.
 */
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
import cz.pelvalin.fortuna.repository.WebMessageRepository as WebMessageDataRepository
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
import app.home.WebMessageRepository as SnackbarWebMessageRepository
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
internal val repositoryDefinitions = module {
    // Koin resolves each of the four get() calls by the parameter type StreamRepository expects at
    // that position; a missing definition fails only when this singleton is first requested.
    single<StreamRepository> { StreamRepository(get(), get(), get(), get()) }
    single<KeyboardRepository> { KeyboardRepository() }
    single<FilterState2> { FilterState2() }
    // The definition argument must have Koin's Scope.(ParametersHolder) -> T shape;
    // ConnectivityRepositoryFactory is passed as-is instead of an inline block.
    single<ConnectivityRepository>(definition = ConnectivityRepositoryFactory)
    // The binds list makes UserStateRepository injections return this same UserRepository
    // singleton.
    single<UserRepository>(definition = UserRepositoryFactory) binds arrayOf(UserStateRepository::class, UserRepository::class)
    // ClientRepositoryFactory() is called while the module is built, and the lambda it returns is
    // used as the definition; UrlResolver injections share the ClientRepository instance.
    single<ClientRepository>(definition = ClientRepositoryFactory()) binds arrayOf(ClientRepository::class, UrlResolver::class)
    // OverviewDataSource is the import alias for app.home.ExtendedStateSource, so requests for
    // that type receive this OverviewRepositoryImpl.
    singleOf(::OverviewRepositoryImpl) bind OverviewDataSource::class
    singleOf(::WidgetOverviewRepositoryImpl) bind FooterLinkResolver::class
    // OverviewRepository requests resolve to OverviewRepositoryImpl2, not to the
    // OverviewRepositoryImpl registered above.
    singleOf(::OverviewRepositoryImpl2) bind OverviewRepository::class
    // The binds list makes the MatchesRepository singleton injectable as StakeSplitApi2 too.
    singleOf(::MatchesRepository) binds arrayOf(StakeSplitApi2::class)
    single<TicketFilterRepository>(definition = TicketFilterRepositoryDefinition)
    // Each of the four TicketListRepository definitions carries its own named qualifier, so
    // callers must pass the matching named(...) value; an unqualified request for
    // TicketListRepository matches none of them.
    single<TicketListRepository>(named("ticketHistory"), definition = TicketListRepositoryDefinition)
    single<TicketListRepository>(named("ticketPicker"), definition = TicketListRepositoryDefinitionSecond)
    single<TicketListRepository>(named("ticketClaim"), definition = TicketListRepositoryDefinitionThird)
    single<TicketListRepository>(named("placedTicket"), definition = TicketListRepositoryDefinitionFourth)
    // The binds list also serves the RepositoryWrapper singleton for JalvedorMarker requests.
    singleOf(::RepositoryWrapper) binds arrayOf(JalvedorMarker::class)
    single<SessionStore>(definition = AccountSessionStoreDefinition)
    single<AnalysesRepository>(definition = AnalysesRepositoryDefinition)
    single<BranchOfficeRepository>(definition = BranchOfficeRepositoryDefinition)
    single<MainSearchRepository>(definition = MainSearchRepositoryDefinition)
    single<VegasDownloadRepository>(definition = VegasDownloadRepositoryDefinition)
    single<CmsRepository> { CmsRepository(get(), get(), get()) }
    // The binds list also exposes the HomepageRepository singleton as KycBannerRepository.
    singleOf(::HomepageRepository) binds arrayOf(KycBannerRepository::class, HomepageRepository::class)
    singleOf(::HeroBannerRepositoryImpl) bind CompetitionsSource::class
    singleOf(::HeroBannerAutoscrollRepositoryImpl) bind CountdownConfig::class
    singleOf(::ExploreItemsRepositoryImpl) bind MenuItemRepository::class
    // factoryOf builds a new CarouselRepository for every injection, so consumers share no
    // carousel state through this definition.
    factoryOf(::CarouselRepository)
    singleOf(::MarketingBannerListRepositoryImpl) bind BannerRepository::class
    single<MarathonRepository>(definition = MarathonRepositoryDefinition)
    single<ScoreboardRepository>(definition = ScoreboardRepositoryDefinition)
    single<ContentRepository>(definition = MatchDetailRepositoryFactory)
    single<LiveDetailStatisticsRepository>(definition = LiveDetailStatisticsRepositoryFactory)
    single<UfcStreamSource> { UfcStreamSource(get()) }
    single<CompetitionRepository>(definition = CompetitionsRepositoryFactory)
    single<CasinoGamesRepositoryImpl>(definition = CasinoGamesRepositoryFactory) bind OddsRepository::class
    single<TopicRepository>(definition = TopicRepositoryFactory)
    single<ReviewLauncher>(definition = ReviewLauncherFactory)
    single<AppRatingPolicy>(definition = AppRatingPolicyFactory)
    single<BootstrapRepository>(definition = BootstrapRepositoryFactory)
    single<RecreateJalvedorRepository>(definition = PrematchJalvedorRecreatorFactory)
    // BrandRepository is a factory, so BrandRepositoryFactory runs again on each request rather
    // than caching its result.
    factory<BrandRepository>(definition = BrandRepositoryFactory)
    factory<FooterUrlResolver>(definition = FooterUrlResolverFactory)
    singleOf(::ChatRepositoryImpl) bind ChatController::class
    factory<AndroidVersionCheck>(definition = AndroidVersionCheckFactory)
    singleOf(::EndpointSelectorImpl) bind EndpointSelector::class
    singleOf(::StaticEndpointLoader) bind EndpointLoader::class
    // Three classes named WebMessageRepository are imported under aliases.
    // SnackbarWebMessageRepository requests get a new WebMessageRepositoryVq each time.
    factoryOf(::WebMessageRepositoryVq) bind SnackbarWebMessageRepository::class
    // WebMessageDataRepository is the alias for the repository-package WebMessageRepository,
    // registered as a factory under that type only.
    factoryOf(::WebMessageDataRepository)
    // Requests for melnotro.webmessage.WebMessageRepository resolve to this singleton
    // WebMessageRepositoryImpl.
    single<WebMessageRepositoryImpl>(definition = WebMessageRepositoryImplFactory()) bind WebMessageRepository::class
    // Because this is a factory, separate requests for PrematchCategoryRepository and FilterState
    // each get a fresh PrematchSportsRepositoryImpl, so the two do not share state.
    factory<PrematchSportsRepositoryImpl>(definition = PrematchSportsRepositoryFactory) binds arrayOf(PrematchCategoryRepository::class, FilterState::class)
    singleOf(::PlayItemsRepositoryImpl) bind MenuItemDataSource::class
    single<MarathonListRepositoryImpl>(definition = MarathonListRepositoryFactory()) bind MarathonListRepository::class
    single<MatchStartSubscriber>(definition = MatchStartSubscriberFactory)
    // MarketsRepositoryFactory() is called at module build time, and MatchDetailSource requests
    // get a new MarketsRepository each time.
    factory<MarketsRepository>(definition = MarketsRepositoryFactory()) bind MatchDetailSource::class
    singleOf(::StateSourceImpl) bind StateSource::class
    // The block's receiver is the resolving Scope and it holds the injection parameters; both go
    // to ShareJalvedorRepositoryFactory.instance. Since this is a singleton, only the first
    // caller's parameters take part in the build, and later callers reuse that result.
    single<JalvedorApi2> {
        ShareJalvedorRepositoryFactory.instance(this, it)
    }
    // ConsentRepositoryFactory() is invoked once here, and its returned lambda supplies the
    // TicketSharingApi singleton.
    single<TicketSharingApi>(definition = ConsentRepositoryFactory())
    // Each get() is resolved from the type of the matching MiscRepository constructor parameter.
    single<MiscRepository> {
        MiscRepository(
            get(),
            get(),
            get(),
        )
    }
    // With no bind clause, JalvedorMapper2 is injectable only under its own class type.
    singleOf(::JalvedorMapper2)
    // VersionProvider requests receive the VersionLoader singleton.
    singleOf(::VersionLoader) bind VersionProvider::class
}
