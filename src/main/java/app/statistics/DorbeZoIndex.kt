/*
 * Pairs a DorbeZo with its index, plus a mutable animation flag.
 */
package app.statistics

import melnotro.overunder.DorbeZo

data class DorbeZoIndex(
    val index: Int,
    val duel: DorbeZo,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * at true again.
     */
    var canAnimate: Boolean = true
}
