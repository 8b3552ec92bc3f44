/*
 * Quick navigation entry in which every field may be null.
 */
package app.home.model2

data class QuickNavigationDto(
    val order: Int?,
    val url: String?,
    val label: String?,
    val icon: String?,
    val hot: Boolean?,
    val loggedInOnly: Boolean?
)
