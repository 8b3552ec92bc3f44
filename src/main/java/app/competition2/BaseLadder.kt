package app.competition2

/**
 * R fixes the row type, so one ladder holds one kind of standings row.
 */
data class BaseLadder<R : StandingsRow>(

    /** List of standing rows, scoreStandings type for overall/home/away or streaksStandings for latest form */
    val rows: List<R>? = null,

    private val rules: List<String>? = null
) {

    fun getRules(): List<String>? = null

}
