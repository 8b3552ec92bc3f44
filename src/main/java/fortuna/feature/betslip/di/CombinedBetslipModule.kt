/*
 * Registers the Koin definitions of the combined betslip. All of them but the settings repository
 * are factories or a view model, so each get() builds a fresh instance, while
 * JalvedorSettingsRepository is one shared single. The untyped get() calls are matched by
 * parameter type when resolved, so a missing definition fails only when the view model is first
 * created.
 */
package fortuna.feature.betslip.di

import app.jalvedor.settings.JalvedorFacade
import app.jalvedor.ui.AlertMessageResolver
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import fortuna.feature.jalvedor.presentation.JalvedorResultMapper
import fortuna.feature.jalvedor.presentation.JalvedorStateMapper
import fortuna.feature.jalvedor.presentation.JalvedorViewModel
import melnotro.betslipdata.JalvedorSettingsRepository
import melnotro.betslipdata.JalvedorSettingsRepositoryImpl
import melnotro.ticket.ticketQualifier
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The combined betslip screen: its view model, the mappers that build its state and the facade
 * over the combined (non-live) jalvedor repository that ticketModule registers.
 */
val combinedBetslipModule = module {
    // Both this and OtpGetUrlUseCase name the same qualifier, so they use the repository
    // registered under TicketKind.COMBINED with false.
    factory { JalvedorFacade(get<JalvedorRepository>(ticketQualifier(TicketKind.COMBINED, false))) }
    factory { AlertMessageResolver(get(), get()) }
    factory { OtpGetUrlUseCase(get(), get<JalvedorRepository>(ticketQualifier(TicketKind.COMBINED, false))) }
    factory { JalvedorResultMapper(get(), get()) }
    single<JalvedorSettingsRepository> { JalvedorSettingsRepositoryImpl(get()) }
    factory { JalvedorStateMapper(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Named arguments keep this call correct if JalvedorViewModel's parameters are reordered; each
    // one is resolved by its parameter type.
    viewModel {
        JalvedorViewModel(
            jalvedorRepository = get(),
            observeUserStatesUseCase = get(),
            alertMessageResolver = get(),
            jalvedorManager = get(),
            actionHandler = get(),
            otpGetUrlUseCase = get(),
            jalvedorConfig = get(),
            resultMapper = get(),
            numberFormatter = get(),
            jalvedorRepository2 = get(),
            loadBrand = get(),
            mapper = get(),
            settingsRepository = get(),
            jalvedorEventTracker = get(),
            stringService = get(),
        )
    }
}
