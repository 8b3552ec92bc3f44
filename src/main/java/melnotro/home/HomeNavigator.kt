package melnotro.home

import app.filter.FilterId
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import melnotro.search.TopBettor

/**
 * The screens the home page opens. Written from its implementer, ModuleNavigation (bound to it in
 * navigationModule).
 */
interface HomeNavigator {
    fun openSearch(chip: FilterId?)
    fun openMarathon()
    fun openInfo()
    fun openMyAccount()
    fun openTicketDetail(id: String)
    fun showSummary(sportId: String)
    fun openUserProfile(topBettor: TopBettor, origin: EvlaFenOrigin?)
    fun openEvlaFenTab()
    fun navigateBack3()
}
