/*
 * A sport's id, category, String-keyed names map and name; name alone has no default, so callers
 * must pass it, even as null.
 */
package app.jalvedor.data

data class SportData(
    val sportId: Int? = null,
    val category: String? = null,
    val names: Map<String, String>? = null,
    val name: String?
)
