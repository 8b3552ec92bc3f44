package fortuna.feature.prematch.ui

// Forwards a tab click index to `onClick`.
internal class TabClickHandler(
    private val onClick: (Int) -> Unit
) : (Int) -> Unit {
    /**
     * Passes the index through unchanged, with no bounds check on it.
     */
    override fun invoke(index: Int) {
        invokeTabClick(index)
    }

    private fun invokeTabClick(index: Int) {
        onClick(index)
    }
}
