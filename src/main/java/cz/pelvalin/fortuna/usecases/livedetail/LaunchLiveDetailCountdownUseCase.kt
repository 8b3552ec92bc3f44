package cz.pelvalin.fortuna.usecases.livedetail

import cz.pelvalin.fortuna.utils.TimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LaunchLiveDetailCountdownUseCase {
    fun countdown(secondsRemaining: Int): Flow<String> =
        flow {
            // Emits the formatted remaining time once per second until it reaches zero.
            var seconds = secondsRemaining
            while (seconds > 0) {
                // Decrementing before emitting means 3 yields 2, 1, 0, so the first value is
                // already one second short. Zero or negative input emits nothing.
                seconds--
                emit(TimeFormatter.formatRemainingSeconds(seconds))
                delay(1000)
            }
        }

    companion object
}
