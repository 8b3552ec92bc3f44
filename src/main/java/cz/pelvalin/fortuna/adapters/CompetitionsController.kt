/*
 * Builds one CompetitionModelWithHolder per competition in items, in list order. Every model gets
 * the shared navigate and favourite callbacks.
 */
package cz.pelvalin.fortuna.adapters

import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.adapters.holders.CompetitionModelWithHolder
import cz.pelvalin.fortuna.requestBuildOnChange
import melnotro.matchpreview.CompetitionEntity

class CompetitionsController(
  private val onNavigate: (CompetitionEntity) -> Unit,
  private val onFavourite: (CompetitionEntity, isFavourite: Boolean) -> Unit
) : EpoxyController() {

  var items: List<CompetitionEntity> by requestBuildOnChange(emptyList())

  override fun buildModels() {
    items.forEach { item ->
      CompetitionModelWithHolder(onNavigate, onFavourite).apply {
        // Models are keyed by competition id alone, so each id should appear only once in items.
        id(item.id)
        withItem(item)
      }.also {
        add(it)
      }
    }
  }
}
