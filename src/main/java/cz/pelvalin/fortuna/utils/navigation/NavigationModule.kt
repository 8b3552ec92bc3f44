/*
 * Registers the Koin navigation definitions: a fresh NavigationDelegate per request, one
 * ModuleNavigation shared under many interface types, and factories for marathon and live
 * navigation. Because every delegate and every bound interface resolves the same single
 * ModuleNavigation, an activity attached through any delegate is the one seen by all callers of
 * those interfaces.
 */
package cz.pelvalin.fortuna.utils.navigation

import app.banners.DeeplinkListener
import cz.pelvalin.fortuna.di.liveNavigationDefinition
import cz.pelvalin.fortuna.di.marathonNavigationDefinition
import melnotro.home.MarathonNavigation
import melnotro.live.LiveNavigation
import app.jalvedor.settings.JalvedorNavigator
import app.contracts.TicketEventHandler
import app.debugmenu.AnalyticsEventLogger
import app.debugmenu.DebugMenuActions
import app.debugmenu.DebugNavigationListener
import app.debugmenu.MenuRefreshListener
import app.match.callbacks.MatchCallback
import melnotro.chat.ChatListener
import melnotro.usecases.DeepLinkHandler
import melnotro.feature.FeatureNavigator
import melnotro.home.AnalyticsTracker
import melnotro.home.HomeNavigator
import melnotro.usecases.LoadUseCase
import melnotro.navigation.NavigationController
import melnotro.navigation.Navigator
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.navigation.AccountNavigator
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

val navigationModule: Module = module {

    // A factory, so each inject yields a new delegate, yet all delegates reach the same
    // ModuleNavigation through the single below.
    factory { NavigationDelegate() }

    single {
        // Both constructor arguments are resolved by type from the Koin graph when the single is
        // first requested, and that instance is then reused for every bound type.
        ModuleNavigation(
            get(),
            get(),
        )
    } binds arrayOf(
        Navigator::class,
        LoadUseCase::class,
        AnalyticsTracker::class,
        FeatureNavigator::class,
        HomeNavigator::class,
        DeeplinkListener::class,
        AnalyticsEventLogger::class,
        TicketEventHandler::class,
        NavigationController::class,
        DeepLinkHandler::class,
        DeeplinkListener::class,
        EvlaFenNavigator::class,
        DebugMenuActions::class,
        ChatListener::class,
        DebugNavigationListener::class,
        MenuRefreshListener::class,
        JalvedorNavigator::class,
        MatchCallback::class,
        AccountNavigator::class
    )

    // The marathon list and the live lists reach the same ModuleNavigation through these.
    factory<MarathonNavigation>(definition = marathonNavigationDefinition)
    factory<LiveNavigation>(definition = liveNavigationDefinition)
}
