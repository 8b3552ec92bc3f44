package melnotro.evlafen

import fortuna.feature.evlaFen.model.EvlaFenConfiguration

/** The ticket arena feature as the home page sees it: its configuration says whether it is on. */
fun interface EvlaFenFeature {
    fun configuration(): EvlaFenConfiguration
}
