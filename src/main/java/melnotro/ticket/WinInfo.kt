/*
 * Holds a win span and count; range is true when max differs from min.
 */
package melnotro.ticket

data class WinInfo(val min: Double, val max: Double, val count: Int, val position: Int? = null) {
    val range get() = (max compareTo min) != 0
}
