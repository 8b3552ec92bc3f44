/*
 * Quick navigation item in which order, url and label are non-null, unlike QuickNavigationDto.
 */
package app.home.model2

data class QuickNavigationEntity(
    override val id: Int = 0,
    override val order: Int,
    override val url: String,
    override val label: String,
    override val icon: String?,
    override val hot: Boolean = false,
    override val loggedInOnly: Boolean = false,
) : NavigationItem {
    companion object {
        /**
         * This constant is read without an instance, as QuickNavigationEntity.TODAY_DEEPLINK_PATH.
         */
        const val TODAY_DEEPLINK_PATH = "today"
    }
}
