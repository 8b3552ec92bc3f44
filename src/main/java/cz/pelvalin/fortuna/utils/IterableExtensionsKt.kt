package cz.pelvalin.fortuna.utils

/**
 * Returns the items with a created item between every two neighbours,
 * [create] receiving the index of the item before it.
 */
fun <T> List<T>.withItemsBetween(create: (index: Int) -> T): List<T> {
    return sequence {
        forEachIndexed { index, item ->
            yield(item)

            // No item is created after the last one: [a, b, c] gives a, x0, b, x1, c.
            if (index < size - 1) {
                yield(create(index))
            }
        }
    }.toList()
}
