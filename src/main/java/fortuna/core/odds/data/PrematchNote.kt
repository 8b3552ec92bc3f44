/*
 * Wraps a note for list diffing; both checks use data-class equality, so equal note text counts as
 * the same item.
 */
package fortuna.core.odds.data

import melnotro.diffadapter.AsyncListDiffer

data class PrematchNote(val note: String) : AsyncListDiffer.DiffItem {

    override fun hasSameContent(obj: AsyncListDiffer.DiffItem): Boolean {
        return obj == this
    }

    override fun isSameItem(obj: AsyncListDiffer.DiffItem): Boolean {
        return obj == this
    }
}
