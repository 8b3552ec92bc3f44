package melnotro.home

/** Opens the detail of the marathon picked from the list. */
interface MarathonNavigation {
    fun openMarathonDetails()
}
