/*
 * As a diff item, both identity and content checks use full data-class equality, so any field
 * change counts as a new item.
 */
package melnotro.matchpreview

import melnotro.diffadapter.AsyncListDiffer

data class NavigateToLive(
    val eventId: String,
    val ikonaApp: String
) : AsyncListDiffer.DiffItem {
    override fun hasSameContent(obj: AsyncListDiffer.DiffItem): Boolean = obj == this

    override fun isSameItem(obj: AsyncListDiffer.DiffItem): Boolean = obj == this
}
