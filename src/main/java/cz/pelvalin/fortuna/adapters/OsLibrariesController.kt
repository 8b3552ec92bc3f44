/*
 * Turns items into one library row each, keyed by library name, with both tap callbacks handed to
 * every row.
 */
package cz.pelvalin.fortuna.adapters

import com.airbnb.epoxy.EpoxyController

import cz.pelvalin.fortuna.requestBuildOnChange
import cz.pelvalin.fortuna.adapters.holders.OsLibraryHolderModel

import app.content.OsLibrary

class OsLibrariesController(
    private val onItemClick: (OsLibrary) -> Unit,
    private val onItemLicenceClick: (OsLibrary) -> Unit
) : EpoxyController() {

    /**
     * Delegated to requestBuildOnChange and starts empty.
     */
    var items: List<OsLibrary> by requestBuildOnChange(emptyList())

    override fun buildModels() {
        for (item in items) {
            OsLibraryHolderModel(
                onItemClick,
                onItemLicenceClick
            ).apply {
                id(item.name)
                item(item)
            }.run(::add)
        }
    }
}
