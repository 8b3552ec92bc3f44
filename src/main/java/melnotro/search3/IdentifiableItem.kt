package melnotro.search3

import androidx.recyclerview.widget.DiffUtil

/**
 * Base for list items that are diffed by class and id. Subclasses (the four search rows) supply id.
 */
sealed class IdentifiableItem {

    abstract val id: String

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<IdentifiableItem> = object : DiffUtil.ItemCallback<IdentifiableItem>() {
            // Items of different subclasses never match, even when their ids are equal.
            override fun areItemsTheSame(oldItem: IdentifiableItem, newItem: IdentifiableItem): Boolean =
                oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

            // The content check depends entirely on the subclass's equals.
            override fun areContentsTheSame(oldItem: IdentifiableItem, newItem: IdentifiableItem): Boolean =
                oldItem == newItem
        }
    }
}
