package fortuna.core.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Calls onTick on the main thread. start() ticks every [interval] ms with [tick] until stop();
 * scheduleNextTick() posts one tick after [interval]; scheduleDelayed(delay) posts one tick with
 * [DELAYED_TICK] after delay ms. release() stops it for good.
 */
abstract class ClockTimer(private val interval: Int, private val tick: Int = 1) {
    private var repeating = false
    private var handler: Handler? = Handler(Looper.getMainLooper()) { message -> handle(message) }

    abstract fun onTick(tick: Int)

    fun start() {
        stop()
        repeating = true
        handler?.sendEmptyMessage(tick)
    }

    fun stop() {
        repeating = false
        handler?.removeCallbacksAndMessages(null)
    }

    fun scheduleNextTick() {
        handler?.removeMessages(tick)
        handler?.sendEmptyMessageDelayed(tick, interval.toLong())
    }

    fun scheduleDelayed(delay: Long) {
        handler?.removeMessages(DELAYED_TICK)
        handler?.sendEmptyMessageDelayed(DELAYED_TICK, delay)
    }

    fun release() {
        stop()
        handler = null
    }

    private fun handle(message: Message): Boolean {
        onTick(message.what)
        if (repeating && message.what == tick) {
            handler?.sendEmptyMessageDelayed(tick, interval.toLong())
        }
        return true
    }

    companion object {
        const val DELAYED_TICK = 2
    }
}
