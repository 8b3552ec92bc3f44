package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.domain.Result2

/**
 * The repository's last jalvedor call as an operation result: running while Loading, done once
 * Completed, not started while Idle.
 */
internal val JalvedorRepository.JalvedorCall.result: Result2<Unit>
    get() = when (this) {
        is JalvedorRepository.JalvedorCall.Loading -> Result2.Loading
        is JalvedorRepository.JalvedorCall.Completed -> Result2.Success(Unit)
        else -> Result2.Idle
    }
