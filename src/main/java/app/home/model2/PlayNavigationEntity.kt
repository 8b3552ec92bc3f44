/*
 * Navigation item whose id defaults to 0, hot and loggedInOnly to false, and whose icon may be
 * null.
 */
package app.home.model2

data class PlayNavigationEntity(
    override val id: Int = 0,
    override val order: Int,
    override val url: String,
    override val label: String,
    override val icon: String?,
    override val hot: Boolean = false,
    override val loggedInOnly: Boolean = false,
) : NavigationItem
