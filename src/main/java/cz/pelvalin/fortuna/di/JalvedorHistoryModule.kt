package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.JalvedorHistoryListRepositoryImpl
import fortuna.core.betslipHistory.data.BetslipHistoryApi
import fortuna.feature.jalvedorHistory.presentation.JalvedorHistoryViewModel
import melnotro.api.JalvedorHistoryRepository
import melnotro.betsliphistory.JalvedorHistoryCardMapper
import melnotro.usecase2.FetchListUseCase
import melnotro.usecase2.ObserveDataUseCase
import melnotro.usecase2.RefreshUseCase
import melnotro.tracker.TrackerRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Bets loaded per page of the bet history. */
private const val JALVEDOR_HISTORY_PAGE_SIZE = 20

/**
 * Bet history: the history API and repository (through their cached factories), the paged list
 * repository and its use cases, the card mapper and the view model. The view model's one parameter
 * is the callback that opens the home page.
 */
val jalvedorHistoryModule = module {
    single<BetslipHistoryApi> { JalvedorHistoryApiFactory(null).invoke(this, it) as BetslipHistoryApi }
    single<JalvedorHistoryRepository> { JalvedorHistoryRepositoryFactory(null).invoke(this, it) as JalvedorHistoryRepository }
    single<TrackerRepository> { JalvedorHistoryListRepositoryImpl(JALVEDOR_HISTORY_PAGE_SIZE, get(), get(), get()) }
    factory { FetchListUseCase(get()) }
    factory { RefreshUseCase(get()) }
    factory { ObserveDataUseCase(get()) }
    factory { JalvedorHistoryCardMapper(get(), get(), get(), get()) }
    viewModel { params ->
        JalvedorHistoryViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            params.get<() -> Unit>(),
            get(),
        )
    }
}
