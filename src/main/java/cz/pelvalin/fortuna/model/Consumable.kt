package cz.pelvalin.fortuna.model

/**
 * Models a consumable event whose content is consumed at most once via a consume() call.
 *
 * Events may be peeked or checked for consumption.
 */
class Consumable<T>(private val what: T) {

    private var _consumed = false

    /**
     * When the event was consumed at least once, it returns true.
     */
    val consumed: Boolean
        get() = _consumed

    /**
     * When the event was not previously consumed, it consumes it and invoke the block.
     *
     * Returns the result of a callback when executed.
     *
     * Might return null by not executing the [block] if it was consumed previously.
     */
    fun <R> consume(block: (T) -> R): R? =
        if (!_consumed) {
            // The flag is set before the block runs, so a block that throws or calls consume again
            // still leaves the event consumed.
            _consumed = true
            block(what)
        } else {
            // A block that itself returns null gives the same result, so null does not prove the
            // event was consumed earlier.
            null
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared, so a subclass instance is never equal to a Consumable.
        if (other?.javaClass != Consumable::class.java) return false

        other as Consumable<*>

        if (what != other.what) return false
        // Consumption state is part of equality, so consuming an event changes its equals and
        // hashCode results.
        if (_consumed != other._consumed) return false

        return true
    }

    override fun hashCode(): Int {
        // Null content hashes as 0.
        var result = what?.hashCode() ?: 0
        result = 31 * result + _consumed.hashCode()
        return result
    }

    /**
     * Reads the event but does not update its consumption status.
     *
     * Requires a [block] callback to access the content and process it.
     */
    fun peek(block: (T) -> Unit) {
        block(get())
    }

    /**
     * Reads the event without updating its consumption status, but only if it was not consumed yet.
     *
     * Requires a [block] callback to access the content and process it.
     */
    fun peekIfUnconsumed(block: (T) -> Unit) {
        if (!consumed) {
            block(get())
        }
    }

    operator fun contains(o: T) = o == what

    fun get() = what

    class Observer<T>(
        private val strategy: Strategy = Strategy.CONSUME,
        private val block: (T) -> Unit
    ) : androidx.lifecycle.Observer<Consumable<T>> {

        enum class Strategy {
            PEEK,
            CONSUME,
            PEEK_IF_UNCONSUMED
        }

        override fun onChanged(t: Consumable<T>) {
            when (strategy) {
                Strategy.PEEK -> t.peek(block)
                // The result of consume is discarded, and an already consumed event is skipped.
                Strategy.CONSUME -> t.consume(block)
                Strategy.PEEK_IF_UNCONSUMED -> t.peekIfUnconsumed(block)
            }
        }
    }

}
