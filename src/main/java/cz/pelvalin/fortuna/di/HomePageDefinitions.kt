package cz.pelvalin.fortuna.di

import app.home.FilterState
import app.match.detail.MatchDetailFilter
import cz.pelvalin.fortuna.repository.HomepageRepository
import melnotro.domain.MarathonRefreshUseCase
import melnotro.domain.RegistrationBannerController
import melnotro.evlafen.EvlaFenFeature
import melnotro.home.HomeRefreshUseCase
import melnotro.home.JalveDorListener
import melnotro.home.MarathonListRepository
import melnotro.search2.ConfigurationSource
import melnotro.sports.SportsRefreshUseCase
import melnotro.utils.JalvedorStore
import org.koin.core.definition.Definition

/**
 * The home page (HomePageFragment) injects these; each is the member of a registered class that
 * does the job, resolved from the graph on creation.
 */

/** Pull to refresh reloads the home page's KYC banner data (the page itself reloads through HomepageBettingViewModel). */
val homeRefreshUseCaseDefinition: Definition<HomeRefreshUseCase> = {
    val repository = get<HomepageRepository>()
    HomeRefreshUseCase { repository.refresh() }
}

/** Reloads the sports and favourites tables, at most once a minute unless forced. */
val sportsRefreshUseCaseDefinition: Definition<SportsRefreshUseCase> = {
    val filterState = get<FilterState>()
    SportsRefreshUseCase { filterState.refresh(false) }
}

/** Requests the marathon list again. */
val marathonRefreshUseCaseDefinition: Definition<MarathonRefreshUseCase> = {
    val repository = get<MarathonListRepository>()
    MarathonRefreshUseCase { repository.request() }
}

/** A shown banner is tracked the way KycViewModel tracks it (JalveDorListener.trackKycClick). */
val registrationBannerControllerDefinition: Definition<RegistrationBannerController> = {
    val listener = get<JalveDorListener>()
    RegistrationBannerController { bannerId -> listener.trackKycClick(bannerId) }
}

/** The ticket arena configuration, loaded on each call. */
val evlaFenFeatureDefinition: Definition<EvlaFenFeature> = {
    val source = get<ConfigurationSource>()
    EvlaFenFeature { source.load() }
}

/** Marks the listed markets' odds against the selections of the betslip of the given kind. */
val jalvedorStoreDefinition: Definition<JalvedorStore> = {
    val filter = get<MatchDetailFilter>()
    JalvedorStore { markets, source, kind -> filter.disableSupportingOdds(markets, source, kind) }
}
