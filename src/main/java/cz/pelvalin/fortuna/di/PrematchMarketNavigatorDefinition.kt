/*
 * Builds a PrematchMarketNavigator from the container's MarketMapper together with its
 * AnalyticsTracker.
 */
package cz.pelvalin.fortuna.di

import melnotro.home.AnalyticsTracker
import app.fentalio.MarketMapper
import app.fentalio.PrematchMarketNavigator
import org.koin.core.definition.Definition

val prematchMarketNavigatorDefinition: Definition<PrematchMarketNavigator> = {
    PrematchMarketNavigator(get<MarketMapper>(), get<AnalyticsTracker>())
}
