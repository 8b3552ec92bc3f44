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
                // Emitting before decrementing means 3 yields 3, 2, 1, 0, with no wait after
                // zero. Zero or negative input emits nothing.
                emit(TimeFormatter.formatRemainingSeconds(seconds))
                delay(1000)
                seconds--
                if (seconds == 0) emit(TimeFormatter.formatRemainingSeconds(seconds))
            }
        }

    companion object
}
