/*
 * A read-only navigation entry; implementations supply every value, and nothing here is stored.
 */
package app.home.model2

interface NavigationItem {
    val id: Int

    val order: Int

    val url: String

    val label: String

    val icon: String?

    val hot: Boolean

    val loggedInOnly: Boolean
}
