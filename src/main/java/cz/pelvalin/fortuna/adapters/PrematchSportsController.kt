/*
 * Shows one row per sport item, handing each row the navigate and favourite callbacks.
 */
package cz.pelvalin.fortuna.adapters

import com.airbnb.epoxy.EpoxyController

import cz.pelvalin.fortuna.requestBuildOnChange
import cz.pelvalin.fortuna.adapters.holders.FavouriteSportModelWithHolder

import app.datetime.SportItem

import org.koin.core.component.KoinComponent

class PrematchSportsController(
    private val onNavigate: (SportItem) -> Unit,
    private val onFavourite: (SportItem, Boolean) -> Unit
) : EpoxyController(), KoinComponent {
    var items: List<SportItem> by requestBuildOnChange(emptyList())

    override fun buildModels() {
        items.forEach {
            FavouriteSportModelWithHolder(onNavigate, onFavourite).apply {
                // Joins id and name with no separator, e.g. id 12 and name "A" give "12A".
                id("${it.id}${it.name}")
                item(it)
            }.run(::add)
        }
    }
}
