/*
 * Builds a LiveMarketNavigator from three resolved dependencies, passed in this order: the name
 * builder, the analytics tracker and the smart-odds checker.
 */
package cz.pelvalin.fortuna.di

import melnotro.home.AnalyticsTracker
import app.fentalio.LiveMarketNavigator
import app.fentalio.MatchCompoundNameBuilder
import melnotro.smartodds.SmartOddsChecker
import org.koin.core.definition.Definition

val liveMarketNavigatorDefinition: Definition<LiveMarketNavigator> = {
    LiveMarketNavigator(get<MatchCompoundNameBuilder>(), get<AnalyticsTracker>(), get<SmartOddsChecker>())
}
