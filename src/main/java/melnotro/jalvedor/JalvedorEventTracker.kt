package melnotro.jalvedor

/**
 * Tracks the betslip events of one betslip, by its id.
 */
fun interface JalvedorEventTracker {
    fun execute(jalvedorId: String)
}
