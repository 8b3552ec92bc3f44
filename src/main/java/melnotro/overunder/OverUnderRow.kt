/*
 * Ranked over/under row; absent fields default to null or zero.
 */
package melnotro.overunder

data class OverUnderRow(
    val name: Map<String, String>? = null,
    val under: Int = 0,
    val over: Int = 0,
    val avg: Float = 0f,
    val rank: Int = 0
)
