/*
 * Serves the league filter screen for one sport with the sport's name, its leagues from FilterDao
 * and the current selection from FilterState2, which saveFilter replaces.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import melnotro.branchoffice2.FilterDao
import melnotro.branchoffice2.SportDaoBase
import app.datetime.FilterItem
import app.home.FilterState2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FilterLeaguesViewModel(private val sportId: String, private val repository: FilterState2) : ViewModel(),
    KoinComponent {
    private val leagueSource: SportDaoBase by inject()
    private val filterRepository: FilterDao by inject()
    /**
     * Emits null when no sport matches sportId; leagueSource is declared above because this
     * initializer reads it during construction.
     */
    var title = leagueSource.getById(sportId).map {
        it?.name
    }
    var leaguesLiveData: LiveData<List<FilterItem>> = filterRepository.getBySportId(sportId)
    val selectedLeaguesLiveData = repository.getData()
    fun saveFilter(filters: List<FilterItem>) {
        repository.setData(filters)
    }
}
