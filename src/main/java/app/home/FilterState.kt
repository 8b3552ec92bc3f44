package app.home

import androidx.lifecycle.LiveData
import app.datetime.FilterItem
import app.datetime.SportItem
import app.home.model2.UpcomingEvent
import kotlinx.coroutines.flow.Flow

/**
 * The stored prematch filters and sports, a signal that a load failed (badges), and their reload
 * (refresh, forced or at most once a minute). Written in Kotlin from its implementation,
 * PrematchSportsRepositoryImpl, and its caller, PrematchSportsViewModel.
 */
interface FilterState {
    val filters: LiveData<List<FilterItem>>

    val secondaryFilters: LiveData<List<SportItem>>

    val badges: LiveData<Any?>

    fun refresh(force: Boolean)

    /** The upcoming prematch events of the overview widget (LoadPrematchOverviewUseCase). */
    fun observeItems(): Flow<List<UpcomingEvent>>
}
