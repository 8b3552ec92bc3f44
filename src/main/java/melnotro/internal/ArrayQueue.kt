/*
 * Stores non-null elements in a ring buffer: addLast writes at tail, removeFirstOrNull reads at
 * head, and grow unrolls the ring into a doubled array.
 */
package melnotro.internal

/*
 * Circular array-backed FIFO queue; the capacity doubles when it fills up.
 */
internal open class ArrayQueue<T : Any> {
    @JvmField
    var elements = arrayOfNulls<Any?>(16)
    @JvmField
    var head = 0
    @JvmField
    var tail = 0

    fun addLast(element: T) {
        elements[tail] = element
        // Masking with size - 1 wraps the index, which works only because the size stays a power
        // of two (16, 32, ...).
        tail = (tail + 1) and (elements.size - 1)
        // When tail meets head after a write, the buffer is full; growing at once keeps head ==
        // tail meaning empty.
        if (tail == head) grow()
    }

    fun grow() {
        val old = elements
        val oldSize = old.size
        val newElements = arrayOfNulls<Any?>(oldSize shl 1)
        // For size 16 and head 5, slots 5..15 move to 0..10 and slots 0..4 move to 11..15, so tail
        // becomes 16.
        old.copyInto(newElements, 0, head, oldSize)
        old.copyInto(newElements, oldSize - head, 0, head)
        elements = newElements
        head = 0
        tail = oldSize
    }

    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val element = elements[head]
        // Clearing the slot drops the queue's reference to the removed element.
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        @Suppress("UNCHECKED_CAST")
        return element as T
    }

    val isEmpty: Boolean get() = head == tail
}
