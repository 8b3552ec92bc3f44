/*
 * Groups season and surface win–loss records with an animation flag.
 */
package app.team

import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType

data class TeamWinRatio(
    val season: WinLossRecord? = null,
    val surface: SurfaceWinRatio? = null,
    var canAnimate: Boolean = true
) {
    open class WinLossRecord {
        var lost: Int = 0
        var won: Int = 0

        /**
         * Integer division truncates, e.g. 2 won, 1 lost gives 66; no games gives 0.
         */
        val winningPercentage: Int
            get() = if (won + lost > 0) (won * 100) / (won + lost) else 0

        val wonLostString: String
            get() = "$won - $lost"
    }

    /**
     * Adds a surface type that only this class can assign.
     */
    class SurfaceWinRatio : WinLossRecord() {
        var surfaceType: SurfaceType? = null
            private set
    }
}
