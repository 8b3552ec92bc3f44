/*
 * Registers Koin factory definitions that build UI provider implementations and expose them under
 * interface types, so each request for one of those types constructs a new object. Constructor
 * arguments for the factoryOf entries are resolved from the same Koin container.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.fragments.live.CompetitionDetailTabProviderImpl
import cz.pelvalin.fortuna.fragments.live.InspirationsWidgetProviderImpl
import cz.pelvalin.fortuna.fragments.live.LiveDetailForumProviderImpl
import cz.pelvalin.fortuna.fragments.live.TopLiveEventsWidgetProviderImpl
import cz.pelvalin.fortuna.fragments.prematch.DetailFragmentProviderImpl
import cz.pelvalin.fortuna.fragments.prematch.TopPrematchEventsWidgetProviderImpl
import cz.pelvalin.fortuna.model.live.overview.FentaLioCarouselProviderImpl
import fortuna.core.chat.ui.ChatBannerProviderImpl
import fortuna.core.chat.ui.ChatComposableProvider
import competition.ui.CompetitionContent
import app.contracts.PrematchSectionRenderer
import melnotro.herobanner.ComposableContent
import melnotro.herobanner.InspirationWidgetComposableProvider
import melnotro.herobanner.InspirationWidgetProvider
import melnotro.herobanner.InspirationWidgetSource
import melnotro.overview.FentaLioCarouselProvider
import melnotro.scoreboard.view.ScoreboardContent
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/** Factories for the UI providers and the interfaces they are bound to. */
val uiModule =
    module {
        // factoryOf registers the concrete class as the primary type, and bind adds the interface,
        // so either type resolves to this definition.
        factoryOf(::TopLiveEventsWidgetProviderImpl) bind InspirationWidgetSource::class
        factoryOf(::TopPrematchEventsWidgetProviderImpl) bind ComposableContent::class
        factoryOf(::InspirationsWidgetProviderImpl) bind InspirationWidgetComposableProvider::class
        factoryOf(::ChatBannerProviderImpl) bind ChatComposableProvider::class
        // Typed only as the interface, so the concrete class is not resolvable from this
        // definition. The next line is a separate definition, so the two interfaces never share an
        // instance.
        factory<FentaLioCarouselProvider> { FentaLioCarouselProviderImpl() }
        factory<InspirationWidgetProvider> { FentaLioCarouselProviderImpl() }
        factoryOf(::DetailFragmentProviderImpl) bind CompetitionContent::class
        factoryOf(::LiveDetailForumProviderImpl) bind ScoreboardContent::class
        factoryOf(::CompetitionDetailTabProviderImpl) bind PrematchSectionRenderer::class
    }
