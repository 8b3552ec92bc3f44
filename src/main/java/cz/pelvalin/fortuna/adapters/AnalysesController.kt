/*
 * Turns the current list of analysis items into one AnalysisHolderModel per item, in list order,
 * with every model sharing the callback that receives a match id.
 */
package cz.pelvalin.fortuna.adapters

import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.adapters.holders.AnalysisHolderModel
import cz.pelvalin.fortuna.requestBuildOnChange
import app.datetime.AnalysisItem

class AnalysesController(
  private val onClick: (matchId: String) -> Unit
) : EpoxyController() {

  var items: List<AnalysisItem> by requestBuildOnChange(emptyList())

  override fun buildModels() {
    items.forEach { item ->
      AnalysisHolderModel(onClick).apply {
        // The model id joins title and matchId, so each item needs a distinct pair of them.
        id(item.title + item.matchId)
        withItem(item)
      }.also {
        add(it)
      }
    }
  }
}
