/*
 * Orders Pair elements by their first components as strings; any other element, or a null first,
 * makes the casts throw.
 */
package fortuna.feature.jalvedor.presentation

internal class PairFirstComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val first = (a as Pair<*, *>).first as String
        val second = (b as Pair<*, *>).first as String
        return compareValues(first, second)
    }
}
