package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.utils.navigation.ModuleNavigation
import melnotro.home.MarathonNavigation
import melnotro.live.LiveNavigation
import org.koin.core.definition.Definition

/**
 * The navigation interfaces that ModuleNavigation serves under other member names; each forwards to
 * the one ModuleNavigation singleton.
 */

/** The marathon list opens the marathon screen. */
val marathonNavigationDefinition: Definition<MarathonNavigation> = {
    val navigation = get<ModuleNavigation>()
    object : MarathonNavigation {
        override fun openMarathonDetails() = navigation.openMarathon()
    }
}

/** The live lists open the live match detail of the match's sport. */
val liveNavigationDefinition: Definition<LiveNavigation> = {
    val navigation = get<ModuleNavigation>()
    object : LiveNavigation {
        override fun navigateToMatch(matchId: String, sport: String?) = navigation.openLiveDetail(matchId, sport)
    }
}
