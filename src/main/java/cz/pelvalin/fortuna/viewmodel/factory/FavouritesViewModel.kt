package cz.pelvalin.fortuna.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datetime.FavouriteItem
import cz.pelvalin.fortuna.repository.FavouritesRepository
import kotlinx.coroutines.launch

class FavouritesViewModel(private val repository: FavouritesRepository) : ViewModel() {

    val favourites: MutableLiveData<FavouritesRepository.State<List<FavouriteItem>>> = repository.entries

    /**
     * Unlike the sport and competition models, no login check is made. An item with a null id that
     * is not sport-only changes nothing.
     */
    fun updateFavourite(favouriteItem: FavouriteItem, isFavourite: Boolean) {
        // An item with only a sport id is a sport entry; anything else is updated by its own id
        if (favouriteItem.id == null && favouriteItem.leagueId == null && favouriteItem.sportId != null)
            // sportId is known non-null here from the check above.
            viewModelScope.launch { repository.setFlag(favouriteItem.sportId, isFavourite) }
        else
            viewModelScope.launch { favouriteItem.id?.let { repository.clearFlag(it, isFavourite) } }
    }

    fun refresh() {
        repository.refresh()
    }
}
