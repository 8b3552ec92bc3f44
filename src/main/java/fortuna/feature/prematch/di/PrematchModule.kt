/*
 * Wires the prematch feature into Koin: four view-model definitions take caller-supplied
 * parameters, and the factory definitions build the use cases and helpers they resolve by type
 * through get(). Callers must pass parameters in the same order and with the same types as each
 * destructured lambda declares, or resolution fails at runtime. Each factory builds a new instance
 * on every resolution, so no use case is shared between view models.
 */
package fortuna.feature.prematch.di

import fortuna.core.ticket.data.TicketKind
import fortuna.feature.prematch.domain.usecase.GetPrematchFiltersUseCase
import fortuna.feature.prematch.domain.usecase.GetPrematchLeaguesUseCase
import fortuna.feature.prematch.domain.usecase.LoadCompetitionStatistics
import fortuna.feature.prematch.domain.usecase.LoadMarketDataUseCase
import fortuna.feature.prematch.domain.usecase.ObservePrematchSportsUseCase
import fortuna.feature.prematch.domain.usecase.RefreshStakeSplitDataUseCase
import fortuna.feature.prematch.domain.usecase.UpdateFavoriteSportsUseCase
import fortuna.feature.prematch.presentation.CompetitionDetailViewModel
import fortuna.feature.prematch.presentation.PrematchLeaguesViewModel
import fortuna.feature.prematch.presentation.PrematchSportsViewModel
import fortuna.feature.prematch.presentation.detail.PrematchOfferViewModel
import melnotro.competition.CompetitionIds
import melnotro.config.ConfigProviderImpl
import app.contracts.ConfigProvider
import app.filter.FilterId
import melnotro.ticket.ticketQualifier
import melnotro.usecase.ConfigUseCase
import melnotro.usecase.EventsUseCase
import melnotro.usecase.ItemsByIdFilter
import melnotro.usecase.MarketsFetcher
import melnotro.usecase.OddsFilter
import melnotro.usecase.PrematchCategoryUseCase
import melnotro.usecase.SettingsUpdater
import melnotro.usecase.StatsUseCase
import melnotro.usecase.ToggleUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val prematchModule: Module = module {
    // navigation may be null; it is the only runtime argument and goes last, after eight
    // dependencies resolved from the graph.
    viewModel { (navigation: String?) ->
        PrematchSportsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), navigation)
    }
    // The four caller parameters sit between the injected arguments in the constructor call, so
    // reordering constructor parameters means reordering this call too.
    viewModel { (navigation: String?, screenTitle: String, sportId: Int?, competitionFilterIds: String?) ->
        PrematchLeaguesViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            navigation,
            screenTitle,
            sportId,
            competitionFilterIds,
            get(),
            get(),
            get(),
        )
    }
    // One dependency is looked up by the main, non-live ticket qualifier, and another gets
    // TicketKind.MAIN as a parameter, so this screen is fixed to the main ticket.
    viewModel { (filter: FilterId?, competitionStats: CompetitionIds) ->
        CompetitionDetailViewModel(
            filter,
            competitionStats,
            get(),
            get(),
            get(),
            get(qualifier = ticketQualifier(TicketKind.MAIN, false)),
            get { parametersOf(TicketKind.MAIN) },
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
    // bind lets injections requesting ConfigProvider receive this implementation, as well as those
    // requesting ConfigProviderImpl.
    factory { ConfigProviderImpl(get()) } bind ConfigProvider::class
    factory { ConfigUseCase(get()) }
    factory { UpdateFavoriteSportsUseCase(get(), get()) }
    factory { GetPrematchFiltersUseCase(get(), get()) }
    factory { ToggleUseCase(get()) }
    factory { ObservePrematchSportsUseCase(get(), get(), get()) }

    factory { EventsUseCase(get()) }
    factory { GetPrematchLeaguesUseCase(get(), get(), get()) }
    factory { MarketsFetcher(get()) }
    factory { PrematchCategoryUseCase(get()) }
    factory { SettingsUpdater(get()) }
    factory { RefreshStakeSplitDataUseCase(get(), get(), get(), get()) }
    factory { ItemsByIdFilter() }
    factory { OddsFilter() }
    factory { LoadMarketDataUseCase(get()) }
    factory { LoadCompetitionStatistics(get()) }
    // Uses the same main, non-live qualifier as the competition detail screen, so both see the
    // same kind of ticket data.
    factory { StatsUseCase(get(ticketQualifier(TicketKind.MAIN, false))) }

    // The qualifier is computed from the caller's arguments, so a qualified definition must exist
    // for every kind and live pair a caller passes.
    viewModel { (ticketKind: TicketKind, isLive: Boolean) ->
        PrematchOfferViewModel(
            get(qualifier = ticketQualifier(ticketKind, isLive)),
            get(),
            get(),
            get(),
            get(),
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
}
