/*
 * Registers Koin factories that build the live and prematch odds and market delegates from click
 * handlers and navigators, which are resolved when the delegate is requested. Each factory makes a
 * new instance on every lookup, and bind adds a second type so callers can ask for the interface
 * instead of the concrete class.
 */
package cz.pelvalin.fortuna.di

import melnotro.home.clearResult as ClearResult
import app.fentalio.LiveJalvedorOddClickHandler
import app.fentalio.LiveMarketNavigator
import app.fentalio.PrematchMarketNavigator
import app.fentalio.PrematchOddClickHandler
import app.odds.LiveEventConverter
import app.odds.LiveOddsHandler
import app.odds.LiveOddsProcessor
import app.odds.PrematchMarketHandler
import app.odds.PrematchMarketProcessor
import app.odds.PrematchOddsHandler
import app.odds.PrematchOddsProcessor
import melnotro.odds.binding.LiveEventBinder
import melnotro.odds.binding.SupportableMarketBinder
import melnotro.smartodds.SmartOddsChecker
import org.koin.dsl.bind
import org.koin.dsl.module

val delegateModule = module {
    // Only the live odds processor also takes the smart odds checker.
    factory { LiveOddsProcessor(get<LiveJalvedorOddClickHandler>(), get<LiveMarketNavigator>(), get<SmartOddsChecker>()) } bind LiveOddsHandler::class
    factory { PrematchMarketHandler(get<PrematchOddClickHandler>(), get<PrematchMarketNavigator>()) } bind SupportableMarketBinder::class
    factory { LiveEventConverter(get<LiveJalvedorOddClickHandler>(), get<LiveMarketNavigator>()) } bind LiveEventBinder::class
    factory { PrematchOddsProcessor(get<PrematchOddClickHandler>(), get<PrematchMarketNavigator>()) } bind PrematchOddsHandler::class
    // Callers resolve this delegate through the type imported under the alias ClearResult.
    factory { PrematchMarketProcessor(get<PrematchOddClickHandler>(), get<PrematchMarketNavigator>()) } bind ClearResult::class
}
