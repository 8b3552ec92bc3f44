/*
 * Holds live rugby points per team, first half and overall.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveRugby(
    val team1Half1: Short = 0,
    val team1Overall: Short = 0,
    val team2Half1: Short = 0,
    val team2Overall: Short = 0
) : LiveMatch()
