/*
 * Flips a live match's favorite state in the overview model, persists the full favorite id set,
 * and then marks the match on the sport page, the stream page and the favorite page. Nothing
 * happens if the sport filter or the match cannot be found.
 */
package cz.pelvalin.fortuna.usecases

import fortuna.core.live.domain.SaveFavoriteMatchIdsUseCase
import app.sport.live.LiveEventTreeItem
import app.live.overview.FentaLioModel

class ChangeFavoriteMatchUseCase(val saveFavoriteMatchIds: SaveFavoriteMatchIdsUseCase) {

    suspend fun toggleFavorite(model: FentaLioModel, filterId: String, matchId: String) {
        model.apply {
            findSportIndex(filterId).let { sportIndex ->
                if (sportIndex != -1) {
                    sportPagesCopy[sportIndex].getEventTreeItem(matchId)?.let { eventTreeItem ->
                        val favorite = if (favorites.remove(eventTreeItem.id)) {
                            false
                        } else {
                            favorites.add(eventTreeItem.id)
                            true
                        }
                        updateState(model, filterId, eventTreeItem, favorite)
                    }
                }
            }
        }
    }

    /**
     * Runs after the favorites set has already changed, so the saved list reflects the new state.
     */
    private suspend fun updateState(
        model: FentaLioModel,
        sportId: String,
        item: LiveEventTreeItem,
        favoriteState: Boolean,
    ) {
        val favoritePage = model.favoritePage
        val streamPage = model.streamPage
        val sportIndex = model.findSportIndex(sportId)
        saveFavoriteMatchIds.invoke(model.favorites.toList())
        // The sport index is looked up again here, so this method also skips the sport page when
        // the id is unknown.
        if (sportIndex != -1) {
            (model.sportPagesCopy[sportIndex]).setFavorite(
                favoriteState,
                sportId,
                item,
            )
        }
        streamPage.setFavorite(
            favoriteState,
            sportId,
            item,
        )
        favoritePage.setFavorite(
            favoriteState,
            sportId,
            item,
        )
    }
}
