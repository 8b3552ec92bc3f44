package melnotro.odds

/**
 * The odd a live list hands to its click handlers: the bet parameters of the tapped odd, as the live
 * items (Item.Match, TopLiveEventsWidgetProviderState) pass them.
 */
typealias ClickableOdd = melnotro.odds2.OddBetParams
