/*
 * Declares the Koin graph for betting tickets: a TicketSelections holder per ticket kind, a
 * JalvedorRepository per kind and live-mode pair, and the jalvedor settings stack with its view
 * model. The boolean registered as "feature_cb_full" decides whether MAIN and LIVE get their own
 * selections and TicketRepository or are routed to the COMBINED instances, which then serve all
 * three kinds. Live-mode repositories are given null instead of selections.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.CombinedJalvedorRepository
import cz.pelvalin.fortuna.repository.TicketRepository
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.jalvedor.presentation.settings.JalvedorSettingsViewModel
import app.jalvedor.settings.JalvedorFacade
import app.jalvedor.settings.SettingsProvider
import app.jalvedor.settings.SettingsRepository
import app.jalvedor.settings.SettingsRepositoryImpl
import app.jalvedor.settings.SettingsSaver
import app.brand.BrandLoader
import app.currency.CurrencyFormatter
import melnotro.localisation.LocalisationService
import app.contracts.SupportableMarketRepository
import melnotro.currency.CurrencyParser
import app.content.TicketSelections
import melnotro.ticket.kind
import melnotro.ticket.ticketQualifier
import melnotro.userstate.ObserveUserStatesUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * createdAtStart = false keeps every single lazy, so the feature flag is first read when a MAIN or
 * LIVE binding is requested, not at module load.
 */
val ticketModule = module(createdAtStart = false) {
    // EGAMES and COMBINED always own separate selections; the combined one is what MAIN and LIVE
    // fall back to.
    single(qualifier = kind(TicketKind.EGAMES)) { TicketSelections(TicketKind.EGAMES) }

    single(qualifier = kind(TicketKind.COMBINED)) { TicketSelections(TicketKind.COMBINED) }

    // Through provideTicket, with the flag on this qualifier hands back the COMBINED selections
    // object instead of a new one.
    single(qualifier = kind(TicketKind.MAIN)) {
        provideTicket(TicketKind.MAIN)
    }

    single(qualifier = kind(TicketKind.LIVE)) {
        provideTicket(TicketKind.LIVE)
    }

    // The selections go in fourth; every unqualified get() is filled by type.
    single<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.EGAMES, false)) {
        TicketRepository(
            get(),
            TicketKind.EGAMES,
            false,
            get(kind(TicketKind.EGAMES)),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Unlike TicketRepository, this constructor takes the live flag second and the selections
    // ninth.
    single<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.COMBINED, false)) {
        CombinedJalvedorRepository(
            get(),
            false,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(kind(TicketKind.COMBINED)),
            get(),
            get(),
        )
    }

    // Live mode passes null where the non-live twin passes selections.
    single<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.EGAMES, true)) {
        TicketRepository(
            get(),
            TicketKind.EGAMES,
            true,
            null,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    single<JalvedorRepository>(qualifier = ticketQualifier(TicketKind.COMBINED, true)) {
        CombinedJalvedorRepository(
            get(),
            true,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            null,
            get(),
            get(),
        )
    }

    // Binding also answers SupportableMarketRepository lookups under this qualifier (not unqualified
    // ones), so with the full combined feature on those get the combined repository.
    single<JalvedorRepository>(qualifier = ticketQualifier(kind = TicketKind.MAIN, liveMode = false)) { provideJalvedorRepository(TicketKind.MAIN, liveMode = false, selections = get<TicketSelections>(kind(TicketKind.MAIN))) } binds arrayOf(JalvedorRepository::class, SupportableMarketRepository::class)
    // The selections argument is resolved before provideJalvedorRepository checks the flag, so the
    // LIVE selections single is created even when the combined repository is returned.
    single<JalvedorRepository>(qualifier = ticketQualifier(kind = TicketKind.LIVE, liveMode = false)) { provideJalvedorRepository(TicketKind.LIVE, liveMode = false, selections = get<TicketSelections>(kind(TicketKind.LIVE))) }
    // Example: with the flag on this resolves ticketQualifier(COMBINED, true), the live combined
    // repository built with null selections.
    single<JalvedorRepository>(qualifier = ticketQualifier(kind = TicketKind.MAIN, liveMode = true)) { provideJalvedorRepository(TicketKind.MAIN, liveMode = true, selections = null) }
    single<JalvedorRepository>(qualifier = ticketQualifier(kind = TicketKind.LIVE, liveMode = true)) { provideJalvedorRepository(TicketKind.LIVE, liveMode = true, selections = null) }

    // Screens that copy tickets into the combined betslip ask for it by its own type.
    factory<CombinedJalvedorRepository> { get<JalvedorRepository>(ticketQualifier(TicketKind.COMBINED, false)) as CombinedJalvedorRepository }

    // A factory gives each injection a new wrapper, but all wrap the single
    // SettingsRepositoryImpl, so reader and writer share one store.
    factory<SettingsProvider> { SettingsProvider(get<SettingsRepository>()) }
    factory<SettingsSaver> { SettingsSaver(get<SettingsRepository>()) }
    single { SettingsRepositoryImpl() } bind SettingsRepository::class
    viewModel {
        JalvedorSettingsViewModel(
            loadSettingsUseCase = get<SettingsProvider>(),
            storeSettingsUseCase = get<SettingsSaver>(),
            brand = get<BrandLoader>(),
            string = get<LocalisationService>(),
            currencyFormat = get<CurrencyFormatter>(),
            combinedJalvedorInteractor = get<JalvedorFacade>(),
            observeUserUseCase = get<ObserveUserStatesUseCase>(),
            currencyParser = get<CurrencyParser>(),
        )
    }
}

// With the full combined jalvedor feature on, every kind shares the combined selections.
private fun Scope.provideTicket(kind: TicketKind): TicketSelections = if (get<Boolean>(named("feature_cb_full"))) {
    // Callers are singles, so this runs once per kind; with the flag on, MAIN, LIVE and COMBINED
    // end up holding one selections instance.
    get<TicketSelections>(melnotro.ticket.kind(TicketKind.COMBINED))
} else {
    // Flag off: a fresh holder tied to the requested kind.
    TicketSelections(kind)
}

// With the full combined jalvedor feature on, the combined repository serves every kind.
private fun Scope.provideJalvedorRepository(
    kind: TicketKind,
    liveMode: Boolean,
    selections: TicketSelections?,
): JalvedorRepository = if (get<Boolean>(named("feature_cb_full"))) {
    // kind and selections are ignored here; only liveMode picks between the two combined
    // repositories.
    get<JalvedorRepository>(ticketQualifier(TicketKind.COMBINED, liveMode))
} else {
    // Flag off: a dedicated repository with the same constructor shape as the EGAMES bindings.
    TicketRepository(
        get(),
        kind,
        liveMode,
        selections,
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
