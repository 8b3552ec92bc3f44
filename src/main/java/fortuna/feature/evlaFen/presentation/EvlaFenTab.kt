package fortuna.feature.evlaFen.presentation

/**
 * One tab of the ticket arena overview: its title and what runs when the tab is shown.
 */
sealed class EvlaFenTab(val title: String, private val action: () -> Unit) {
    fun onSelected() = action()

    class InspirationItem(title: String, action: () -> Unit) : EvlaFenTab(title, action)
    class TopBettorsItem(title: String, action: () -> Unit) : EvlaFenTab(title, action)
    class SettledItem(title: String, action: () -> Unit) : EvlaFenTab(title, action)
    class TopTicketsItem(title: String, action: () -> Unit) : EvlaFenTab(title, action)
    class TopBadBetsItem(title: String, action: () -> Unit) : EvlaFenTab(title, action)
    class FaqItem(title: String, action: () -> Unit) : EvlaFenTab(title, action)
}
