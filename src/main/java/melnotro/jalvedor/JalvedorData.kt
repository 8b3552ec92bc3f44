package melnotro.jalvedor

/**
 * What the betslip button shows: one ticket per kind that has selections, the tab titles and the
 * translated labels of its three totals.
 */
data class JalvedorData(
    val liveTicket: JalvedorTicket? = null,
    val prematchTicket: JalvedorTicket? = null,
    val esportsTicket: JalvedorTicket? = null,
    val combinedTicket: JalvedorTicket? = null,
    val pagesTitles: List<String> = emptyList(),
    val totalOddsTranslation: String = "",
    val totalBetTranslation: String = "",
    val totalWinTranslation: String = "",
) {
    /** One ticket's count, mode icon (a drawable id) and formatted totals. */
    data class JalvedorTicket(
        val modeIcon: Int? = null,
        val itemsCount: Int = 0,
        val totalOdd: String = "",
        val totalBet: String = "",
        val totalWin: String = "",
    )
}
