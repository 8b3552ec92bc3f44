/*
 * Carries one nullable string per tutorial, all required constructor arguments with no defaults,
 * and as a data class it compares and hashes every field.
 */
package app.config

data class TutorialConfiguration(
    val welcomeV2: String?,
    val swipeV2: String?,
    val menuV2: String?,
    val searchV2: String?,
    val notificationV2: String?,
    val quickbetV2: String?,
    val lockV2: String?,
    val fullscreenV2: String?,
    val filterV2: String?,
    val homepage: String?,
    val layout: String?,
    val jalvedor: String?,
    val navigation: String?,
    val liveMatches: String?,
    val topCompetitions: String?,
    val darkMode: String?,
)
