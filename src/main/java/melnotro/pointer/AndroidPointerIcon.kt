/*
 * Wraps a platform PointerIcon as a PointerIconSource whose equality and hash follow the wrapped
 * icon. Two wrappers of equal icons compare equal.
 */
package melnotro.pointer

import android.view.PointerIcon

class AndroidPointerIcon(
    var pointerIcon: PointerIcon
) : PointerIconSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIcon
        return pointerIcon == other.pointerIcon
    }

    override fun hashCode(): Int = pointerIcon.hashCode()

    override fun toString(): String = "AndroidPointerIcon(pointerIcon=$pointerIcon)"
}
