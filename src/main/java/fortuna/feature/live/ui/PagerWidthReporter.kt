package fortuna.feature.live.ui

import melnotro.w2.p

internal class PagerWidthReporter(
    private val setPagerWidth: (Int) -> Unit,
) : Function1<p, Unit> {
    override fun invoke(p1: p) {
        reportPagerWidth(p1.j())
    }

    /**
     * Receives the packed size Long and passes p.g of it to setPagerWidth.
     */
    private fun reportPagerWidth(packedSize: Long) {
        setPagerWidth(p.g(packedSize))
    }
}
