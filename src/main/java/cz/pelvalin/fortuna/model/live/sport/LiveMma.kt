/*
 * Holds live MMA bout state: rounds, current round and each fighter's win/loss record.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveMma(
    val rounds: Byte = 0,
    val actualRound: Byte = 0,
    val fighter1Wins: Short = 0,
    val fighter1Losses: Short = 0,
    val fighter2Wins: Short = 0,
    val fighter2Losses: Short = 0
) : LiveMatch()
