package fortuna.feature.jalvedor.presentation

/**
 * Both arguments go through in their original order, without checks.
 */
internal class JalvedorGroupReference(
    private val receiver: JalvedorViewModel,
) {
    fun onJalvedorGroupSelected2(z: Boolean, i: Int) {
        receiver.onJalvedorGroupSelected(z, i)
    }
}
