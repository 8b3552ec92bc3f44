/*
 * Describes a live sport header row for list diffing: two rows are the same item when their ids
 * match, and have the same content only when all fields are equal.
 */
package app.live.overview

import melnotro.diffadapter.AsyncListDiffer.DiffItem

data class LiveSportHeader(val id: String, val name: String, val collapsed: Boolean) : DiffItem{
    override fun hasSameContent(obj: DiffItem): Boolean {
        return(equals(obj) && name == (obj as LiveSportHeader).name && collapsed == obj.collapsed)
    }

    override fun isSameItem(obj: DiffItem): Boolean {
        return (obj is LiveSportHeader && id == obj.id)
    }
}
