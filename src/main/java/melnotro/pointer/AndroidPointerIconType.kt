/*
 * Identifies a pointer icon by an integer type as a PointerIconSource. Two instances are equal
 * exactly when their types match, and the type is the hash.
 */
package melnotro.pointer

class AndroidPointerIconType(
    val type: Int
) : PointerIconSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
