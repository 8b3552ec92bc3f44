package fortuna.core.odds.data

/**
 * Built from DeepCopy.java (a decompiled Kotlin object): its Kotlin callers call it as an object,
 * `DeepCopy.deepCopy(...)` and `DeepCopy::deepCopy`.
 */
object DeepCopy {

    interface Copyable<T> {
        fun deepCopy(): T
    }

    /**
     * Keeps the source's iteration order. Keys are reused as they are, values pass through
     * String.valueOf so a null value becomes "null", and a null source throws.
     */
    fun deepCopy(source: Map<String, String>): MutableMap<String, String> {
        val copy = LinkedHashMap<String, String>()
        for (key in source.keys) {
            copy[key] = java.lang.String.valueOf(source[key] as Any?)
        }
        return copy
    }

    /**
     * Each element is copied through its own deepCopy(), so the result shares no elements with the
     * source and keeps its order.
     */
    fun <T : Copyable<T>> deepCopy(source: List<T>): MutableList<T> {
        val copy = ArrayList<T>()
        for (entry in source) {
            copy.add(entry.deepCopy())
        }
        return copy
    }
}
