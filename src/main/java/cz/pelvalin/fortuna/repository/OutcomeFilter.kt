package cz.pelvalin.fortuna.repository

import melnotro.outcome.Outcome
import kotlinx.coroutines.flow.FlowCollector

// Passes on only idle, empty and loading outcomes
internal class OutcomeFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be an Outcome at runtime; all other outcomes are dropped.
        if (value is Outcome.Idle || value is Outcome.Empty || value is Outcome.Loading2) downstream.emit(value)
    }
}
