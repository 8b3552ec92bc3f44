package melnotro.navigation

/**
 * A parent screen that owns the toolbar of the pages it hosts (the ticket detail pages ask it to
 * update the toolbar instead of setting their own title).
 */
interface ToolbarHost {
    fun updateToolbar()
}
