package melnotro.internal

// Holds either a segment or the `CLOSED` marker
@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val segment: S
        get() {
            // Check isClosed first, because reading segment on the CLOSED marker throws.
            if (value === CLOSED) throw IllegalStateException("Does not contain segment")
            return value as S
        }

    val isClosed: Boolean get() = value === CLOSED
}
