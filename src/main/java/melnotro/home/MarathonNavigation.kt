package melnotro.home

/**
 * Opens the marathon screens.
 */
interface MarathonNavigation {
    fun openMarathonDetails()
}
