/*
 * Gives list rows an id and a root, and a DiffUtil callback that matches rows by id and redraws a
 * matched row when equals reports a change.
 */
package melnotro.forum2

import androidx.recyclerview.widget.DiffUtil

/** Base for list items that are diffed by id. */
abstract class DiffableItem {
    abstract val id: String

    abstract val root: String?

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DiffableItem> = object : DiffUtil.ItemCallback<DiffableItem>() {
            // Relies on equals, so data class rows such as ExpandPlaceholder compare every
            // property.
            override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean = oldItem == newItem

            override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean = oldItem.id == newItem.id
        }
    }
}
