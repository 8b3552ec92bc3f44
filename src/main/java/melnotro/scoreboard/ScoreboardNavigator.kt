package melnotro.scoreboard

/**
 * Opens a match's detail from a scoreboard, with its stream flag and tab. Written from its
 * implementer, ModuleNavigation.
 */
interface ScoreboardNavigator {
    fun openScreen(matchId: String, hasStream: String?, tab: String?)
}
