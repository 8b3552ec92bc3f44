/*
 * Builds a Koin module that registers Android system services, string and flag values, formatters,
 * analytics sinks and other helpers so that other code can inject them by type or qualifier.
 * Definitions declared with single are created lazily on first request and then shared, while
 * factory definitions run their lambda on every request. Calls to bind and binds expose one
 * definition under extra interface types, so callers asking for an interface get the concrete
 * class chosen here. Constructor arguments are resolved through get(), which picks a definition by
 * the parameter's expected type.
 */
package cz.pelvalin.fortuna.di

import android.accounts.AccountManager
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import cz.pelvalin.fortuna.application.FortunaLifecycleOwner
import cz.pelvalin.fortuna.model.statistics.UfcHtmlGenerator
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TicketFabStyles
import cz.pelvalin.fortuna.utils.analytics.Analytics
import app.analytics.AnalyticsListener
import app.analytics.ExponeaTracker
import app.banners.UrlListener
import app.bitmap.BitmapDecoder
import app.bitmap.BitmapGenerator
import app.bitmap.IdResolver
import melnotro.composeui.PainterProvider
import app.contracts.LinkOpener
import app.contracts.ScreenEventTracker
import melnotro.datetime.DateFormatter
import app.debugmenu.AnalyticsTracker
import melnotro.dispatch.AvailabilityChecker
import melnotro.dispatch.DefaultDispatcherProvider
import melnotro.dispatch.DispatcherProvider
import melnotro.home.JalveDorListener
import app.home.model.OddsSelectionListener
import app.home.model2.Base64BitmapDecoder
import app.home.model2.TodayIconGenerator
import melnotro.lifecycle.FlagController
import app.match.detail.MatchDetailFilter
import melnotro.resources.ResourceRepository
import melnotro.stake.StakeDistributionStore
import melnotro.time.TimeRepository
import app.util.AmountFormatter
import app.util.AutostartIntentFinder
import app.util.BarcodeParser
import app.util.LocaleContextProvider
import app.util.LocalizedDateFormatter
import app.util.OddsSupportUpdater
import app.util.PictureLoader
import app.util.ServerTimeProvider
import app.util.ServiceAvailability
import app.util.ServiceAvailabilityChecker
import app.util.SportIcons
import app.util.SupportOddsResolver
import app.util.TextFormatter
import melnotro.widgets.ToolbarLogoProviderImpl
import org.joda.time.DateTime
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import melnotro.dispatch2.DefaultDispatcherProvider as DefaultDispatcherProvider2
import melnotro.dispatch2.DispatcherProvider as DispatcherProvider2

val utilsModule: Module =
    module {
        single<PackageManager> {
            androidContext().packageManager
        }
        // The argument get() resolves the Context registered by androidContext, so this needs the
        // module to be loaded in a container that has an Android context.
        single {
            AccountManager.get(get())
        }
        single {
            androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        single {
            androidContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        // Both this and the next definition produce a String, so the qualifiers are what keep them
        // apart; a caller must request get(named("accountType")) or get(named("accountName")) to
        // receive either.
        single(qualifier = named("accountType")) {
            get<Context>().getString(R.string.shared_account_type)
        }
        single(qualifier = named("accountName")) {
            get<Context>().getString(R.string.shared_account_name)
        }
        single {
            AutostartIntentFinder(get())
        }
        // The two dispatcher provider types come from different packages and are imported under
        // aliases so that both can be registered in the same module.
        single<DispatcherProvider> { DefaultDispatcherProvider() }
        single<DispatcherProvider2> { DefaultDispatcherProvider2() }
        single { SupportOddsResolver() }.bind<MatchDetailFilter>()
        single { OddsSupportUpdater() }.bind<OddsSelectionListener>()
        single {
            // Each named argument is filled by resolving whatever definition matches that
            // parameter's type.
            FortunaLifecycleOwner(
                translations = get(),
                appDispatchers = get(),
                appLifecycleObserverUseCase = get(),
            )
        }
        single { FlagController() }.bind<AvailabilityChecker>()
        single { LocaleContextProvider(get(), get()) }
        single<ServiceAvailability> { ServiceAvailabilityChecker(get()) }
        // The GMS and HMS availability flags are read once on first request and cached as singles,
        // so a later change in availability is not seen.
        single(
            qualifier = named("gms"),
        ) { get<ServiceAvailability>().isGmsAvailable }
        single(
            qualifier = named("hms"),
        ) { get<ServiceAvailability>().isHmsAvailable }
        // The Boolean passed in is looked up by its qualifier name, not by type alone.
        single { TicketFabStyles(get(named("feature_cb_fasttrack"))) }
        // Being a factory, each injection gets a new Joda DateTime for the current instant rather
        // than a time fixed when the app started.
        factory { DateTime() }
        single { StakeDistributionStore() }
        factory { AmountFormatter(get(), get()) }
        single { BarcodeParser(get(named("feature_ssbt_scanner"))) }
        factory { UfcHtmlGenerator() }
        factory { LocalizedDateFormatter(get(), get()) }.bind<DateFormatter>()
        factory<TimeRepository> { ServerTimeProvider() }
        // PictureLoader is used as a value, so every request returns that same object even though
        // this is a factory.
        factory<ResourceRepository> { PictureLoader }
        // The single Analytics object can be injected as any of these five interfaces as well as
        // under its own type.
        factory { Analytics } binds arrayOf(
            UrlListener::class,
            AnalyticsTracker::class,
            LinkOpener::class,
            JalveDorListener::class,
            ScreenEventTracker::class,
        )
        factory { TodayIconGenerator() }.bind<BitmapGenerator>()
        factory { Base64BitmapDecoder() }.bind<BitmapDecoder>()
        factory { SportIcons }.bind<IdResolver>()

        factory { TextFormatter }

        factory {
            ToolbarLogoProviderImpl()
        }.bind<PainterProvider>()

        factory { ExponeaTracker() }.bind<AnalyticsListener>()
    }
