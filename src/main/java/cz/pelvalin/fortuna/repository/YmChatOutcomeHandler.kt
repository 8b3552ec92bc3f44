/*
 * Starts the chat only when the outcome is the Idle instance, and resets it for any other outcome.
 */
package cz.pelvalin.fortuna.repository

import melnotro.outcome.Outcome

internal class YmChatOutcomeHandler(private val repository: ChatRepositoryImpl) {
    operator fun invoke(outcome: Outcome) {
        if (outcome == Outcome.Idle.INSTANCE) repository.initYmChat() else repository.resetYmChat()
    }
}
