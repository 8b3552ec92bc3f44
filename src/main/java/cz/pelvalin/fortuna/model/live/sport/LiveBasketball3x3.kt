/*
 * Holds just the two sides' points in a live 3x3 basketball match.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveBasketball3x3(
        val team1Points: Short = 0,
        val team2Points: Short = 0
) : LiveMatch()
