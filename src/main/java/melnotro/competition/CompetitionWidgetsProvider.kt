package melnotro.competition

import competition.ui.CompetitionContent

/** The detail pages' widget provider is the competition content that the prematch detail renders. */
typealias CompetitionWidgetsProvider = CompetitionContent
