/*
 * Carries optional lists of live and mirrored event changes, both null by default.
 */
package app.home.model2

data class HomepageChange(
    val liveEventsChanges: List<HomepageLiveEventChange>? = null,
    val mirroredEventsChanges: List<HomepageLiveEventChange>? = null
)
