package cz.pelvalin.fortuna.repository

import melnotro.duel.DuelState
import melnotro.m00.b0
import melnotro.result.Outcome

internal suspend fun statisticsErrorHandler18(
    code: Int?,
    body: b0?,
    message: String?
): Outcome<DuelState> {
    // Arguments go message first, then code, opposite to the parameter list.
    return Outcome.factory.error(message, code)
}
