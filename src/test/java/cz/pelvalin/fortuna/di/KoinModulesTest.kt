/*
 * Starts the app to its main screen, then asks Koin for every definition it has registered,
 * collecting each failure instead of stopping at the first. Each definition is looked up in the
 * root scope or in a scope created under its own qualifier. It is handed the parameters that
 * parameters() picks by the simple name of the definition's primary type. The failures are joined
 * into one assertion message, each with its definition and its innermost cause, so a single run
 * lists every definition that does not resolve.
 */
package cz.pelvalin.fortuna.di

import app.cms.chat.ConfigurationHolder
import app.evlafen.viewstate.InspirationWidgetInput
import app.ticket.arena.EvlaFenScreenArgs
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.repository.ForumRepository
import cz.pelvalin.fortuna.viewmodel.LiveDetailViewModel
import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel
import fortuna.core.brand.model.Brand
import fortuna.core.marketbanners.model.BannerType
import fortuna.core.ticket.data.TicketKind
import melnotro.competition.CompetitionIds
import melnotro.jalvedor.JalvedorEnhancementInfo
import melnotro.search.TopBettor
import melnotro.userprofile.UserProfileArgs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.dataFolder
import start.freshProcess

/**
 * The start: every definition of the modules the application starts resolves once the app has reached its main
 * screen, in the root scope and in the scopes the app opens, with the parameters the definitions' callers hand.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KoinModulesTest {
    // prematch's sport, competition and match; koin: Retrofit bases ending in / and the betslip settings
    private val host = freshProcess().let { AppHost(dataFolder("stubs/data/prematch", "stubs/data/koin").path) }

    /**
     * Runs after each test, including one whose assertion failed, so the host is closed either
     * way.
     */
    @After
    fun close() = host.close()

    /**
     * scopeRegistry and instanceRegistry are marked as internal Koin API, so reading them needs
     * this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        // Started first so that the lookups see the state the app holds once its main screen is
        // reached.
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        // The Koin that the application started, which holds every definition read below.
        val koin = GlobalContext.get()
        // Definitions declared at the root carry the root scope's qualifier, so comparing with it
        // separates them from scoped ones.
        val root = koin.scopeRegistry.rootScope
        // Several registered instances can share one definition, so distinct keeps one lookup per
        // definition. gotByNone is matched by simple name, so any type with that simple name is
        // skipped.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.primaryType.simpleName !in gotByNone }.mapNotNull { d ->
            val scope = if (d.scopeQualifier == root.scopeQualifier) root
                else koin.getOrCreateScope(d.scopeQualifier.value, d.scopeQualifier) // as the app opens its scopes
            // runCatching turns a thrown resolution error into a value, so one broken definition
            // does not hide the others. The report walks the cause chain to its last element, the
            // innermost cause. Definitions with no case in parameters() get an empty holder.
            runCatching { scope.get<Any>(d.primaryType, d.qualifier) { parameters(d, koin) } }
                .exceptionOrNull()?.let { e -> "$d: " + generateSequence(e) { it.cause }.last() }
        }
        // The message opens with the count, for example "2 definitions do not resolve:", then
        // gives one line per failure.
        assertTrue("${failures.size} definitions do not resolve:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /** What the definitions' callers hand them (the fragment or composable that gets each, named after it). */
    private fun parameters(d: BeanDefinition<*>, koin: Koin): ParametersHolder = when (d.primaryType.simpleName) {
        "TicketListRepository" -> parametersOf(30, true, false, d.qualifier?.value) // TicketListViewModelDefinition
        "TicketListViewModel" -> parametersOf(30, true, false, "ticketHistory") // TicketListFragment
        "TicketAcceptedViewModel" -> parametersOf({ "1" }, TicketKind.MAIN) // TicketAcceptedScreen
        "TicketViewModel", "PrematchOfferViewModel" -> parametersOf(TicketKind.MAIN, false) // TicketFragment, PrematchDetailFragment
        "OddsViewModel" -> parametersOf("MatchesFragment", TicketKind.MAIN) // MatchesFragment
        "TicketDetailViewModel" -> parametersOf(TicketKind.MAIN, "1", null, null) // TicketDetailBaseFragment
        "LiveDetailViewModel" -> parametersOf(1, false, null, ConfigurationHolder.configuration) // LiveDetailContainerFragment
        "ComposeSharedLiveDetailViewModelImpl" -> parametersOf( // LiveDetailContainerFragment
            1, koin.get<LiveDetailViewModel> { parametersOf(1, false, null, ConfigurationHolder.configuration) },
            koin.getOrCreateScope("SHARED_LIVE_DETAIL_VIEWMODEL", named("SHARED_LIVE_DETAIL_VIEWMODEL")).get<SharedLiveDetailViewModel>(),
        )
        "MatchDetailViewModel" -> parametersOf("MAT100", null) // MatchDetailFragment
        "MatchesViewModel" -> parametersOf(competition) // CompetitionDetailContainerFragment
        "CompetitionDetailViewModel" -> parametersOf(null, competition) // CompetitionDetailScreen
        "PrematchLeaguesViewModel" -> parametersOf(null, "FOOTBALL", null, null) // PrematchLeagues
        "FilterLeaguesViewModel", "PrematchSportsViewModel" -> parametersOf("FOOTBALL") // FilterLeaguesFragment, PrematchSports
        // PrematchDetailFragment, PellaDexInfoFragment, MatchDetailViewModel's MarketsRepository, LoadMarketDataUseCase
        "PrematchDetailViewModelImpl", "PellaDexInfoViewModel", "MarketsRepository", "LoadMarketDataUseCase" -> parametersOf("MAT100")
        "ForumViewModel", "TermsAndConditionsViewModel" -> parametersOf("1") // BaseForumFragment, TermsAndConditionsFragment
        "MarketingBannerListViewModel" -> parametersOf(BannerType.HOMEPAGE) // HomePageFragment
        "JalvedorHistoryViewModel" -> parametersOf({}) // JalvedorHistoryContainerFragment
        "NewForumViewModel" -> parametersOf(ForumRepository("1")) // Forum
        "JalvedorEnhancementDetailViewModel" -> parametersOf(JalvedorEnhancementInfo("boost")) // JalvedorEnhancementDetailFragment
        "EvlaFenViewModel" -> parametersOf(EvlaFenScreenArgs(0)) // EvlaFenOverviewFragment
        "InspirationsViewModel" -> parametersOf(InspirationWidgetInput(true)) // InspirationsWidgetProviderImpl
        "UserProfileViewModel", "BettingProfileActiveViewModel", "BettingProfileSettledViewModel" -> // EvlaFenUserProfileScreen
            parametersOf(UserProfileArgs(TopBettor("bettor", Brand.RO, null, 1, null, 0), null))
        else -> parametersOf()
    }

    /**
     * Handed to the MatchesViewModel and CompetitionDetailViewModel lookups. It is declared after
     * parameters(), but it is initialized with the instance, before any test calls that function.
     */
    private val competition = CompetitionIds("FOOTBALL", "ENG", "ENG1")

    /** Definitions no code gets: EvlaFenListLoadWithOptionsUseCase's LoadOptions is abstract and made nowhere. */
    private val gotByNone = setOf("EvlaFenListLoadWithOptionsUseCase")
}
