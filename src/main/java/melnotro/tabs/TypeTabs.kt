package melnotro.tabs

/**
 * The sport-type tabs above the prematch sports list.
 */
object TypeTabs {
    /** A screen under the tabs; told when the user taps the tab of the type it already shows. */
    interface Listener {
        fun onTypeReselected(name: String?)
    }
}
