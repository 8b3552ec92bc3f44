package fortuna.feature.live.ui

import androidx.compose.ui.unit.IntSize

internal class PagerWidthReporter(
    private val setPagerWidth: (Int) -> Unit,
) : Function1<IntSize, Unit> {
    override fun invoke(p1: IntSize) {
        reportPagerWidth(p1.width.toLong())
    }

    /**
     * Receives the packed size Long and passes IntSize.g of it to setPagerWidth.
     */
    private fun reportPagerWidth(packedSize: Long) {
        setPagerWidth(packedSize.toInt())
    }
}
