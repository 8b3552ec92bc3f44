/*
 * Holds live snooker scores and breaks per player. It exposes the player at the table as the
 * server, and shows the breaks as the collapsed score.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveSnooker(
    val team1Match: Short = 0,
    val team1Break: Short = 0,
    val team2Match: Short = 0,
    val team2Break: Short = 0,
    val lastFrameBreak: Short = 0
) : LiveMatch() {

    /**
     * Raw value, read only through getActualPlayer.
     */
    private var actualPlayer: Byte = 0

    /**
     * Actual player on play. Possible values -
     * 0 = unknown,
     * 1 = first team,
     * 2 = second team.
     */
    fun getActualPlayer(): Byte = if (actualPlayer != 1.toByte() && actualPlayer != 2.toByte()) 0 else actualPlayer
    /**
     * The server is the sanitized actual player, so it is always 0, 1 or 2.
     */
    override val server: Byte
        get() = getActualPlayer()

    /**
     * Ignores the title argument and returns the localized score label for the site, or "" when
     * the lookup or its score is null.
     */
    override fun getTitle(site: String, title: String?): String {
        return getI18N(site)?.score ?: ""
    }

    /**
     * Shows the current break, not team1Match.
     */
    override val team1CollapsedScore: String
        get() = team1Break.toString()
    override val team2CollapsedScore: String
        get() = team2Break.toString()
}
