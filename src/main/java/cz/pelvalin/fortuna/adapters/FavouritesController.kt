/*
 * Builds one FavouriteModelWithHolder per favourite item, in list order. Every model gets the
 * shared navigate callback and the favourite-toggle callback.
 */
package cz.pelvalin.fortuna.adapters

import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.adapters.holders.FavouriteModelWithHolder
import cz.pelvalin.fortuna.requestBuildOnChange
import app.datetime.FavouriteItem

class FavouritesController(
  private val onNavigate: (FavouriteItem) -> Unit,
  private val onFavourite: (FavouriteItem, isFavourite: Boolean) -> Unit
) : EpoxyController() {

  var items: List<FavouriteItem> by requestBuildOnChange(emptyList())

  override fun buildModels() {
    items.forEach { item ->
      FavouriteModelWithHolder(onNavigate, onFavourite).apply {
        // The id is built from the item id, sportId and leagueId together, not from item.id alone.
        id(item.id + item.sportId + item.leagueId)
        withItem(item)
      }.also {
        add(it)
      }
    }
  }
}
