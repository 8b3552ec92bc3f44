package fortuna.feature.evlaFen.di

import melnotro.arenapaging.ArenaPagingConfig
import melnotro.arenapaging.ArenaPagingState
import melnotro.resources.ResourceProvider
import melnotro.settings.ArenaSettings
import fortuna.feature.evlaFen.presentation.ActiveUserEmptyScreenMapper
import fortuna.feature.evlaFen.presentation.JalvedorStateMapper
import fortuna.feature.evlaFen.presentation.RecreatePrematchJalvedorViewModel
import fortuna.feature.evlaFen.presentation.SettledUserEmptyScreenMapper
import fortuna.feature.evlaFen.presentation.EmptyScreenMapper
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.evlafen.presenter.EvlaFenEventsLoader
import melnotro.evlafen.presenter.EvlaFenPagingFactory
import melnotro.evlafen.presenter.EvlaFenTallPagingFactory
import melnotro.evlafen.presenter.EvlaFenWidePagingFactory
import melnotro.search2.JalvedorMapper2
import melnotro.search2.EvlaFenConfigMapper
import app.evlafen.viewstate.EvlaFenTitlesViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.module.Module
import org.koin.core.Koin
import org.koin.core.scope.Scope
import melnotro.inspiration.InspirationFormatter

/**
 * Every binding here lives only inside the named scope, so it resolves only through a scope
 * created with this id, such as the one returned by getEvlaFenScope.
 */
val evlaFenModule = module {
  // Each factoryOf builds a new instance on every injection, with constructor arguments resolved
  // from Koin.
  factoryOf(::JalvedorMapper2)
  factoryOf(::EvlaFenConfigMapper)
  factoryOf(::EvlaFenConfigLoader)
  factoryOf(::EvlaFenPagingFactory)
  factoryOf(::EvlaFenWidePagingFactory)
  factoryOf(::EvlaFenTallPagingFactory)
  factoryOf(::JalvedorStateMapper)
  factoryOf(::EvlaFenEventsLoader)
  factoryOf(::InspirationFormatter)
  factory<melnotro.faqrepository.FaqRepository> { fortuna.feature.evlaFen.data.faq.FaqRepositoryImpl(get()) }
  // The filter view models take these; they read nothing from the first three.
  factory<ResourceProvider> { object : ResourceProvider {} }
  factory<ArenaPagingConfig> { object : ArenaPagingConfig {} }
  factory<ArenaPagingState> { object : ArenaPagingState {} }
  factory { ArenaSettings() }

  // viewModelOf keeps one instance per ViewModelStoreOwner, so it survives configuration changes.
  viewModelOf(::EvlaFenTitlesViewModel)
  viewModelOf(::RecreatePrematchJalvedorViewModel)

  // singleOf keeps one instance for the whole Koin context, so any state these mappers hold is
  // shared by every screen.
  singleOf(::SettledUserEmptyScreenMapper)
  singleOf(::ActiveUserEmptyScreenMapper)
  single<EmptyScreenMapper> { get<ActiveUserEmptyScreenMapper>() }

  // The scope id string must match the one used in getEvlaFenScope, or lookups there will
  // not find these definitions.
  scope(named("TICKET_ARENA_SCOPE")) {
    scoped(definition = EvlaFenJalvedorRepositoryDefinition)
    scoped(definition = EvlaFenSegmentationRepositoryDefinition)
    factory(definition = EvlaFenSegmentationObserverDefinition)
    scoped(definition = EvlaFenJalvedorWinningsDefinition)
    scoped(definition = WinningsSegmentationDefinition)
    scoped(definition = EvlaFenJalvedorFeedRepositoryDefinition)
    scoped(definition = EvlaFenTopBettorsRepositoryDefinition)
    scoped(definition = TopGoodTicketsRepositoryDefinition)
    scoped(definition = TopBadTicketsRepositoryDefinition)
    scoped(definition = EvlaFenJalvedorPagerDefinition)
    scoped(definition = EvlaFenJalvedorStoreDefinition)
    scoped(definition = AttractivitySegmentationStoreDefinition)
    scoped(definition = SegmentationRepositoryImplDefinition)
    scoped(definition = SearchSportsRepositoryDefinition)
    scoped(definition = SearchUsersRepositoryDefinition)
    EvlaFenModuleDefinitions(this)
  }
}

/**
 * Returns the ticket arena scope, replacing it when the first lookup gives a closed scope.
 */
fun Koin.getEvlaFenScope(): Scope {
    val scope = getOrCreateScope("TICKET_ARENA_SCOPE", named("TICKET_ARENA_SCOPE"))

    // When it is closed, deleteScope is called with the scope id and the scope is looked up again, so the
    // caller gets the second result rather than the first.
    if (scope.closed) {
        deleteScope("TICKET_ARENA_SCOPE")

        return getOrCreateScope("TICKET_ARENA_SCOPE", named("TICKET_ARENA_SCOPE"))
    }

    return scope
}

/**
 * Exposes the module so it can be loaded into Koin; the scope above cannot resolve anything until
 * it is loaded.
 */
@JvmName("evlaFenModuleOf") // the property evlaFenModule has the getter name
fun getEvlaFenModule(): Module = evlaFenModule

/** The arena scope as the composables ask for it, from the Koin they hold. */
@JvmName("evlaFenScopeOf") // the extension Koin.getEvlaFenScope has this JVM name
fun getEvlaFenScope(koin: Koin): Scope = koin.getEvlaFenScope()
