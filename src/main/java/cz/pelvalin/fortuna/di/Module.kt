/*
 * Declares the Koin module that wires base URL strings, named Retrofit instances, cookie jars,
 * REST API interfaces, services, repositories and the push manager. Most entries are factories, so
 * Koin reruns their definition on each get; only the two cookie jars are singles. A definition is
 * either a factory object passed directly, a lambda that invokes a Cached* or *Factory object with
 * the scope and parameters and casts the result, or a cachedFactory entry. Endpoints and Retrofits
 * are told apart by string qualifiers, and the StakeSplitApi lambda reads the "apiGatewayService"
 * Retrofit, so each name must match between where it is registered and where it is looked up.
 */
package cz.pelvalin.fortuna.di

import app.network2.WebViewCookieJar
import cz.pelvalin.fortuna.repository.FavouritesRepository
import cz.pelvalin.fortuna.services.rest.api.BasicJalvedorApi
import cz.pelvalin.fortuna.services.rest.api.BonusesApi
import cz.pelvalin.fortuna.services.rest.api.ClientApi
import cz.pelvalin.fortuna.services.rest.api.JalvedorApi
import cz.pelvalin.fortuna.services.rest.api.KeepAliveApi
import cz.pelvalin.fortuna.services.rest.api.LoginApi
import cz.pelvalin.fortuna.services.rest.api.OnlineChannelApi
import cz.pelvalin.fortuna.services.rest.api.StakeSplitApi
import app.contracts.FlagPreferenceStore
import cz.pelvalin.fortuna.services.rest.service.BranchOfficeService
import cz.pelvalin.fortuna.services.rest.service.ClientService
import cz.pelvalin.fortuna.services.rest.service.CmsService
import cz.pelvalin.fortuna.services.rest.service.ConfigurationService
import cz.pelvalin.fortuna.services.rest.service.GmCmsService
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.LiveService
import cz.pelvalin.fortuna.services.rest.service.PrematchService
import cz.pelvalin.fortuna.services.rest.service.SearchService
import cz.pelvalin.fortuna.services.rest.service.SportcastService
import cz.pelvalin.fortuna.services.rest.service.StakeSplitService
import cz.pelvalin.fortuna.services.rest.service.TicketService
import fortuna.core.betslipHistory.data.BetslipHistoryApi
import fortuna.core.generated.api.SportsbookmobileApi
import melnotro.api.AliveService
import melnotro.api.BonusService
import melnotro.api.BonusesRepository
import melnotro.api.EsportRepository
import melnotro.api.FavouritesService
import melnotro.api.ForumService
import melnotro.api.JalvedorHistoryRepository
import melnotro.api.NotificationService
import melnotro.api.TrefikStatsService
import melnotro.api.WebMessageLoader
import cz.pelvalin.fortuna.repository.WebMessageRepository as WebMessageService
import melnotro.notification.PushManager
import okhttp3.CookieJar
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Registers a clearable factory whose definition is declared with an untyped result.
 */
private inline fun <reified T : Any> Module.cachedFactory(noinline definition: (Scope, ParametersHolder) -> Any) {
    // T is reified, so this cast is checked when the definition is resolved: a definition that
    // returns another type throws ClassCastException on get, not when the module is loaded.
    factory<T> { parameters -> definition(this, parameters) as T }
}

/**
 * The REST services and APIs, the named Retrofits and base URLs, the cookie jars and the push manager. Each
 * definition keeps its instance in serviceCache until clearCache, so a new endpoint gives new instances.
 */
val module = module {
    // Base URLs
    factory(named("restEndpoint")) { CachedEndpointUrl("restEndpoint")(this, it) as String }
    // Unlike the other base URLs, this one calls getApiGatewayUrl directly on every resolution
    // instead of going through a Cached* object.
    factory(named("apiGatewayEndpoint")) { getApiGatewayUrl() }
    // Each of these lines builds a new Cached* object named like its qualifier and invokes it with
    // the scope and parameters; a result that is not a String fails the cast with
    // ClassCastException.
    factory(named("jalvedorBonusesEndpoint")) { CachedBonusManagerUrl("jalvedorBonusesEndpoint")(this, it) as String }
    factory(named("jalvedorServiceEndpoint")) { CachedJalvedorServiceUrl("jalvedorServiceEndpoint")(this, it) as String }
    factory(named("restapiServiceEndpoint")) { CachedRest3Url("restapiServiceEndpoint")(this, it) as String }
    factory(named("cmsEndpoint")) { CachedCmsUrl("cmsEndpoint")(this, it) as String }

    // Retrofits: the unnamed one serves the main REST API
    factory<Retrofit>(definition = RetrofitFactory(null))
    // Qualifiers are matched by string, and the StakeSplitApi definition below asks for the
    // "apiGatewayService" Retrofit, so renaming that qualifier breaks StakeSplitApi resolution.
    factory(named("apiGatewayService")) { CachedApiGatewayRetrofit("apiGatewayService")(this, it) as Retrofit }
    factory(named("apiBonusesService")) { CachedJalvedorBonusesRetrofit("apiBonusesService")(this, it) as Retrofit }
    factory(named("jalvedorService")) { CachedJalvedorServiceRetrofit("jalvedorService")(this, it) as Retrofit }
    factory(named("restapiService")) { CachedRestApiRetrofit("restapiService")(this, it) as Retrofit }

    // Cookies
    single<CookieJar>(definition = CookieJarFactory(null))
    // Both cookie jars are single, so Koin keeps one instance of each for the container's
    // lifetime, while the Retrofits and APIs around them are rebuilt on every get.
    single<WebViewCookieJar>(definition = WebViewCookieJarFactory(null))

    // APIs
    factory<BasicJalvedorApi>(definition = BasicJalvedorApiFactory(null))
    // These factory objects are passed as the definition itself, so their invoke runs with the
    // requesting scope and parameters on each get.
    factory<BonusesApi>(definition = BonusesApiFactory(null))
    factory<ClientApi>(definition = ClientApiFactory(null))
    factory<JalvedorApi>(definition = JalvedorApiFactory(null))
    factory<KeepAliveApi>(definition = KeepAliveApiFactory(null))
    factory<LoginApi>(definition = LoginApiFactory(null))
    // cachedFactory entries wrap the same kind of factory object in a lambda whose result is typed
    // Any and then cast to the reified type.
    cachedFactory<OnlineChannelApi> { scope, parameters -> OnlineChannelApiFactory(null).invoke(scope, parameters) }
    cachedFactory<SportsbookmobileApi> { scope, parameters -> SportsbookmobileApiFactory(null).invoke(scope, parameters) }
    // BetslipHistoryApi is built by JalvedorHistoryApiFactory, not by a factory named after its
    // own type.
    cachedFactory<BetslipHistoryApi> { scope, parameters -> JalvedorHistoryApiFactory(null).invoke(scope, parameters) }
    // The arena API on the API gateway, for ticket sharing, consent and the FAQ.
    factory(named("evlaFenApi")) { EvlaFenApiFactory("evlaFenApi")(this, it) }
    // The same API StakeSplitService wraps, for the prematch stake split use case.
    factory<StakeSplitApi> { get<Retrofit>(named("apiGatewayService")).create(StakeSplitApi::class.java) }

    // Services
    cachedFactory<AliveService> { scope, parameters -> AliveServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<BonusService> { scope, parameters -> BonusServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<BranchOfficeService> { scope, parameters -> BranchOfficeServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<ClientService> { scope, parameters -> ClientServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<CmsService> { scope, parameters -> CmsServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<ConfigurationService> { scope, parameters -> ConfigurationServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<ForumService> { scope, parameters -> ForumServiceFactory(null).invoke(scope, parameters) }
    // GmCmsService, SportcastService, StakeSplitService and TicketService are registered with
    // plain factory and the object as definition, rather than through cachedFactory.
    factory<GmCmsService>(definition = GmCmsServiceFactory(null))
    cachedFactory<JalvedorService> { scope, parameters -> JalvedorServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<LiveService> { scope, parameters -> LiveServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<NotificationService> { scope, parameters -> NotificationServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<PrematchService> { scope, parameters -> PrematchServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<SearchService> { scope, parameters -> SearchServiceFactory(null).invoke(scope, parameters) }
    factory<SportcastService>(definition = SportcastServiceFactory(null))
    factory<StakeSplitService>(definition = StakeSplitServiceFactory(null))
    factory<TicketService>(definition = TicketServiceFactory(null))
    cachedFactory<TrefikStatsService> { scope, parameters -> TrefikStatsServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<FavouritesService> { scope, parameters -> FavouritesServiceFactory(null).invoke(scope, parameters) }
    cachedFactory<WebMessageLoader> { scope, parameters -> WebMessageLoaderFactory(null).invoke(scope, parameters) }
    // WebMessageService is an import alias of WebMessageRepository; get() resolves its constructor
    // argument by the parameter's type.
    factory { WebMessageService(get()) }

    // Repositories built the same way
    cachedFactory<BonusesRepository> { scope, parameters -> BonusesRepositoryFactory(null).invoke(scope, parameters) }
    cachedFactory<EsportRepository> { scope, parameters -> EsportRepositoryFactory(null).invoke(scope, parameters) }
    factory<FavouritesRepository>(definition = FavouritesRepositoryFactory(null))
    // FlagPreferenceStore has no definition of its own: each request resolves
    // FavouritesRepository, so FavouritesRepositoryFactory runs again every time.
    factory<FlagPreferenceStore> { get<FavouritesRepository>() }
    cachedFactory<JalvedorHistoryRepository> { scope, parameters -> JalvedorHistoryRepositoryFactory(null).invoke(scope, parameters) }

    // Push
    cachedFactory<PushManager> { scope, parameters -> PushManagerFactory(null).invoke(scope, parameters) }
}
