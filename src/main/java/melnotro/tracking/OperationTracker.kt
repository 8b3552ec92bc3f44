package melnotro.tracking

/**
 * The last ticket operation the betslip repository tracked: the jalvedor's id, the operation's
 * type and its phase (null when the operation failed before one was reached).
 */
class OperationTracker {
    var jalvedorId: String? = null
        private set
    var type: Any? = null
        private set
    var phase: Any? = null
        private set

    fun track(jalvedorId: String?, type: Any?, phase: Any?) {
        this.jalvedorId = jalvedorId
        this.type = type
        this.phase = phase
    }
}
