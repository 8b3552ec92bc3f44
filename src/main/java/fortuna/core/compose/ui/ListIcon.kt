package fortuna.core.compose.ui

/**
 * The icon at the start of a dropdown entry (ListEntry.Item.icon): an image resource, drawn by
 * FortunaDropdown's SportImage.
 */
sealed interface ListIcon {
    data class Resource(val resource: ResourceImage) : ListIcon
}
