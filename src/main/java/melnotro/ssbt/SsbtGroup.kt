package melnotro.ssbt

/** A combination group of a self-service terminal ticket: its name, its legs and the odds placed. */
data class SsbtGroup(
    val name: String? = null,
    val legs: List<SsbtLeg>? = null,
    val oddsPlaced: Double? = null,
)
